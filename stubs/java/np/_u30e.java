package np;

import android.content.Context;

/**
 * Stand-in for the code protector's runtime check class (np._u30e), which can't be had: its anti-tamper
 * check passes for the app's own context.
 */
public final class _u30e {
    private _u30e() {}

    public static boolean _̍(Context context) {
        return context != null;
    }
}
