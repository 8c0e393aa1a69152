package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin MAX SDK entry point, which isn't served: initialize reports success to
 * the listener the code set. No ad server is reached.
 */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
