package np;

import android.content.Context;

/**
 * Stand-in for the code protector's integrity check, which can't be had: it passes for the app's
 * own context.
 */
public final class IntegrityCheck {
    private IntegrityCheck() {}

    public static boolean verify(Context context) {
        return context != null;
    }
}
