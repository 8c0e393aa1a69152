package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// Which activities TouchMonitor watches for touches, by an overlay or by wrapping touch listeners. The SDK's
// per-activity settings are not here: no activity is watched.
final class ActivityConfig {
    private static ActivityConfig instance;

    private ActivityConfig() {
    }

    static synchronized ActivityConfig getInstance() {
        if (instance == null) {
            instance = new ActivityConfig();
        }
        return instance;
    }

    final boolean shouldUseOverlay(Activity activity) {
        return false;
    }

    final boolean shouldUseTouchListeners(Activity activity) {
        return false;
    }

    // The decoder of the config's hidden string values. It is not written here: it hands its input back.
    static final class CipherState {
        private CipherState() {
        }

        static Object parse(String value) {
            return value;
        }
    }
}
