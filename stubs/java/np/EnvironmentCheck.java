package np;

import android.content.Context;

/**
 * Stand-in for the code protector's environment check, which can't be had: it passes for the app's
 * own context.
 */
public final class EnvironmentCheck {
    private EnvironmentCheck() {}

    public static boolean isSupported(Context context) {
        return context != null;
    }
}
