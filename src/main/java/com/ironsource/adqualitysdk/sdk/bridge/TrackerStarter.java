/*
 * Resolves the class named by the tracker's redirectUrl setting, stores it as the tracker's
 * trackedClass, and then has a RegisterTask register the tracker through runOnMainThreadNow. If
 * the class cannot be found, it logs the name and the error and returns. In that case the tracker
 * is never registered and trackedClass stays null, so isTrackedActivity rejects every activity.
 * loadSettings must assign the settings before this task runs, because both paths read them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class TrackerStarter extends Task2 {
    private static long keyMask = 3940876513346545778L;
    /**
     * Tracker this task configures; RegisterTask also reaches it through this field.
     */
    final ActivityWebTracker outer;
    private static int cursor;
    private static int cursorStep;
    static {
        cursorStep = 1;
    }

    public TrackerStarter(ActivityWebTracker environment) {
        outer = environment;
    }

    // XORs each character with a position-dependent key and the fixed mask.
    private static String decodeText(String input, int mode) {
        char[] letters = (input != null) ? input.toCharArray() : null;

        synchronized (CipherState3.lock) {
            CipherState3.key = mode;
            char[] output = new char[letters.length];
            CipherState3.counter = 0;

            while (CipherState3.counter < letters.length) {
                // The char cast keeps only the low 16 bits of the mask and of mode times position.
                output[CipherState3.counter] = (char)((long) (letters[CipherState3.counter] ^ (CipherState3.key * CipherState3.counter) ^ keyMask));
                CipherState3.counter++;
            }

            return new String(output);
        }
    }

    @Override
    public final void execute() {
        try {
            // Throws NullPointerException instead of ClassNotFoundException if the setting is
            // null, and that exception is not caught here.
            Class<?> targetClass = Class.forName(ActivityWebTracker.Settings.getRedirectUrl(ActivityWebTracker.getSettings(outer)));

            ActivityWebTracker target = outer;
            ActivityWebTracker.setTrackedClass(target, targetClass);
            // Registration runs only after trackedClass is set, so callbacks delivered after
            // registration can match activities.
            MainThreadPoster.runOnMainThreadNow(new RegisterTask(this));
        }
        catch (ClassNotFoundException e) {

            // Logs the class name that failed and the error text; nothing is retried.
            SdkLog.i(decodeText("", ExpandableListView.getPackedPositionType(0L)+ 22367).intern(), decodeText("", 28181 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern() + ActivityWebTracker.Settings.getRedirectUrl(ActivityWebTracker.getSettings(outer)) + decodeText("", 28123 - (ViewConfiguration.getEdgeSlop() >> 16)).intern() + e.getLocalizedMessage());
            return;
        }
        cursor = (cursorStep + 117) % 128;
    }
}
