package app.dispatcher;

import android.util.Log;

/**
 * Logs a failure of a queued task, so that the rest of the batch goes on.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, Throwable error) {
        Log.w(tag, error);
    }
}
