package io.presage.common;

// Stand-in for the Ogury Presage SDK (io.presage), not served: only what the ad-quality bridge uses.
public class PresageSdk {
    private PresageSdk() {
    }

    public static String getAdsSdkVersion() {
        return "0.0.0";
    }
}
