package com.ironsource.adqualitysdk.sdk.bridge;

// Reports the SDK's internal errors. No error endpoint is reachable here, so reports go to the SDK log.
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void report(String tag, String message, Throwable throwable, boolean conditionalLog) {
        SdkLog.e(tag, message, throwable, conditionalLog);
    }

    static void report(String tag, String message, String key, Throwable throwable, Object extra, boolean conditionalLog) {
        SdkLog.e(tag, message + ' ' + key + (extra != null ? " " + extra : ""), throwable, conditionalLog);
    }

    // An error reported by a script in a tracked web view: its message, source, line and column.
    static void reportValues(String message, String source, String line, String column) {
        SdkLog.e(source, message + ' ' + line + ':' + column, false);
    }
}
