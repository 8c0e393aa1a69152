package app.holder;

import android.content.Context;

/**
 * The application context, recorded by VideoDownloadConfig.Builder for code that has no context
 * of its own (the download database).
 */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {}
}
