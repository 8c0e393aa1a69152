/*
 * Offers level-named logging entry points that funnel into logVerbose, logDebug, logInfo and
 * logError, and each of these checks AdQualityManager before building a line. When the manager
 * reports enabled, the line is built from tag. Otherwise it is built from message, but only if the
 * caller allowed conditional logging (logVerbose always does) and the manager's log level admits
 * that level. The short public methods pass tag as both tag and message, so the two paths differ
 * only in that check. formatMessage builds every line from an unscrambled format string, and the
 * decoder shares its position through BlockCipherState under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.MathUtils;

public final class SdkLog {
    // Control-flow counters; their parity selects the dead branches below.
    private static int flowIndex = 1;
    private static int flowStep;
    // Key parts for unscrambleString.
    private static char key0 = '\ucca7';
    private static char key1 = '\uc1d1';
    private static char key2 = '\ua0c9';
    private static char key3 = '\u264b';

    public static void debugInternal(String tag, String text) {
        flowStep = (flowIndex + 65) % 128;
        // Uses conditional logging off, so this debug line is produced only while the manager
        // reports enabled.
        debugInternal(tag, text, (Object) null);
        flowIndex = (flowStep + 7) % 128;
    }

    public static void v(String tag, String text) {
        flowIndex = (flowStep + 109) % 128;
        // Verbose has no conditional flag, so when the manager is disabled the line is still built
        // whenever the log level admits VERBOSE.
        logVerbose(tag, tag, text);
        int i = flowIndex + 63;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static boolean isLoggingEnabled() {
        int i = flowStep + 53;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            // The manager singleton is read on every call, so a change in its enabled state
            // applies to the very next log call.
            AdQualityManager.getInstance().isEnabled();
            throw null;
        }
        return AdQualityManager.getInstance().isEnabled();
    }

    private static ISAdQualityLogLevel getLogLevel() {
        flowStep = (flowIndex + 33) % 128;
        // On the disabled path, this level decides through shouldPrintLog whether a given level
        // still produces a line.
        ISAdQualityLogLevel logLevel = AdQualityManager.getInstance().getLogLevel();
        int i = flowStep + 119;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return logLevel;
    }

    public static void e(String tag, String text) {
        flowIndex = (flowStep + 87) % 128;
        // The null resolves to the Throwable overload, which always requests conditional logging.
        e(tag, text, null);
        flowStep = (flowIndex + 87) % 128;
    }

    public static void w(String tag, String text) {
        int i = flowStep + 39;
        flowIndex = i % 128;
        int i2 = i % 2;
        w(tag, text, null);
        if (i2 == 0) {
            throw null;
        }
        int i3 = flowStep + 3;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 11 / 0;
        }
    }

    public static void e(String tag, String text, Throwable throwable) {
        int i = flowIndex + 83;
        flowStep = i % 128;
        // Always passes conditionalLog true, so error lines still go through while the manager is
        // disabled if the level admits ERROR.
        logError(tag, tag, text, throwable, true);
    }

    public static void d(String tag, String text) {
        flowIndex = (flowStep + 79) % 128;
        logDebug(tag, tag, text, null);
        int i = flowStep + 121;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static void w(String tag, String text, Throwable throwable) {
        int i = flowStep + 101;
        flowIndex = i % 128;
        logError(tag, tag, text, throwable, i % 2 == 0);
        int i2 = flowStep + 41;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public static void e(String tag, String text, boolean conditionalLog) {
        int i = flowStep + 63;
        flowIndex = i % 128;
        int i2 = i % 2;
        // Goes through the public four-argument logError, which adds a null Throwable.
        // MainThreadPoster calls this overload with false so that its messages appear only while
        // the manager is enabled.
        logError(tag, tag, text, conditionalLog);
        if (i2 == 0) {
            throw null;
        }
    }

    public static void e(String tag, String text, Throwable throwable, boolean conditionalLog) {
        flowIndex = (flowStep + 115) % 128;
        logError(tag, tag, text, throwable, conditionalLog);
        flowIndex = (flowStep + 41) % 128;
    }

    public static void i(String tag, String text) {
        int i = flowIndex + 17;
        flowStep = i % 128;
        logInfo(tag, tag, text, i % 2 == 0);
    }

    public static void d(String tag, String text, Object arg) {
        int i = flowIndex + 123;
        flowStep = i % 128;
        int i2 = i % 2;
        logDebug(tag, tag, text, arg);
        if (i2 != 0) {
            throw null;
        }
    }

    public static void logError(String tag, String message, String text, boolean conditionalLog) {
        flowStep = (flowIndex + 107) % 128;
        logError(tag, message, text, null, conditionalLog);
        flowIndex = (flowStep + 57) % 128;
    }

    private static void logError(String tag, String message, String text, Throwable e, boolean conditionalLog) {
        flowStep = (flowIndex + 87) % 128;
        // The enabled state takes precedence, and the log level is consulted only on the disabled
        // path. For example, when the manager is disabled, conditionalLog is true and the level
        // admits ERROR, formatMessage(message) runs; with conditionalLog false, nothing is built.
        if (!isLoggingEnabled()) {
            if (conditionalLog && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                int i = flowIndex + 93;
                flowStep = i % 128;
                int i2 = i % 2;
                formatMessage(message);
                if (i2 != 0) {
                    throw null;
                }
            }
            return;
        }
        flowStep = (flowIndex + 111) % 128;
        formatMessage(tag);
    }

    private static void logInfo(String tag, String message, String text, boolean conditionalLog) {
        // Same decision order as logError, tested against INFO. infoInternal passes false, so
        // internal info lines appear only while the manager is enabled.
        if (isLoggingEnabled()) {
            int i = flowStep + 23;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                formatMessage(tag);
                throw null;
            }
            formatMessage(tag);
            return;
        }
        if (conditionalLog && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            flowStep = (flowIndex + 75) % 128;
            formatMessage(message);
        }
    }

    public static void debugInternal(String tag, String text, Object arg) {
        flowIndex = (flowStep + 37) % 128;
        // conditionalLog false keeps internal debug lines off the disabled path entirely, whereas
        // d passes true through the four-argument logDebug.
        logDebug(tag, tag, text, arg, false);
        int i = flowIndex + 43;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static void logDebug(String tag, String message, String text, Object arg) {
        flowIndex = (flowStep + 119) % 128;
        logDebug(tag, message, text, arg, true);
        flowIndex = (flowStep + 105) % 128;
    }

    public static void infoInternal(String tag, String text) {
        flowIndex = (flowStep + 81) % 128;
        logInfo(tag, tag, text, false);
        flowIndex = (flowStep + 53) % 128;
    }

    public static void logDebug(String tag, String message, String text, Object arg, boolean conditionalLog) {
        // A non-null arg has its toString invoked before the enabled check, so any side effects of
        // that method happen even when no line is built.
        if (arg != null) {
            unscrambleString("", -ExpandableListView.getPackedPositionChild(0L)).intern();
            arg.toString();
            flowStep = (flowIndex + 47) % 128;
        }
        if (!isLoggingEnabled()) {
            if (conditionalLog) {
                flowIndex = (flowStep + 19) % 128;
                // When the manager is disabled, the DEBUG level check is reached only if
                // conditionalLog is true.
                if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                    formatMessage(message);
                }
            }
            return;
        }
        formatMessage(tag);
    }

    // Builds the log line; callers discard the result.
    private static String formatMessage(String str) {
        StringBuilder sb = new StringBuilder();
        // MathUtils.format gets the unscrambled format string, the text and a fresh StringBuilder,
        // and its return value is passed straight back.
        String format = MathUtils.format(unscrambleString("",
                22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), str, sb);
        flowStep = (flowIndex + 93) % 128;
        return format;
    }

    private static void logVerbose(String tag, String message, String text) {
        if (!isLoggingEnabled()) {
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
                int i = flowIndex + 113;
                flowStep = i % 128;
                int i2 = i % 2;
                formatMessage(message);
                if (i2 != 0) {
                    int i3 = 45 / 0;
                }
            }
            flowIndex = (flowStep + 21) % 128;
            return;
        }
        formatMessage(tag);
    }

    // Decodes the input two chars at a time with 16 rounds of a TEA-like cipher.
    private static String unscrambleString(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (BlockCipherState.lock) {
            // The input is consumed in pairs, so its length must be even; an odd length makes
            // chars[index + 1] run past the end of the array.
            char[] result = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < chars.length) {
                int index = BlockCipherState.index;
                block[0] = chars[index];
                block[1] = chars[index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, giving 17721
                // after round one and -22782 after round two. It stays an int and is never cut to
                // 16 bits, while each half is truncated back to a char after its update.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // Each round first updates the second half from the first, then updates the
                    // first half from the new second. Each half therefore depends on the other's
                    // current value, and swapping the two steps changes the output.
                    char newSecond = (char) (second - (((first + sum) ^ ((first << 4) + key0)) ^ ((first >>> 5) + key1)));
                    block[1] = newSecond;
                    int mixed = (newSecond + sum) ^ ((newSecond << 4) + key2);
                    block[0] = (char) (first - (((newSecond >>> 5) + key3) ^ mixed));
                    sum -= 40503;
                }
                int position = BlockCipherState.index;
                result[position] = block[0];
                result[position + 1] = block[1];
                BlockCipherState.index = position + 2;
            }
            // Only the first length chars are returned, so length may drop trailing chars but must
            // not exceed the input length.
            return new String(result, 0, length);
        }
    }
}
