package com.ironsource.adqualitysdk.sdk;

// Public API type of the ad-quality SDK, written from the bridge code that uses it.
public enum ISAdQualityAdType {
    UNKNOWN, INTERSTITIAL, VIDEO, REWARDED_VIDEO, REWARDED;

    // The type with the given id (its position); UNKNOWN for an id out of range.
    public static ISAdQualityAdType fromInt(int id) {
        ISAdQualityAdType[] types = values();
        return id >= 0 && id < types.length ? types[id] : UNKNOWN;
    }
}
