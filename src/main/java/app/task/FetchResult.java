package app.task;

/**
 * Whether the web view takes evaluateJavascript, probed once (TaskRunnable kind 1); null until then.
 */
public final class FetchResult {
    public static Boolean jsSupported;
}
