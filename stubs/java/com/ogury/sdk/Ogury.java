package com.ogury.sdk;

// Stand-in for the Ogury SDK, not served: only what the ad-quality bridge uses.
public final class Ogury {
    private Ogury() {
    }

    public static String getSdkVersion() {
        return "0.0.0";
    }
}
