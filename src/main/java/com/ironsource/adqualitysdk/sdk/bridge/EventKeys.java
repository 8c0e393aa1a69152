package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the ad events the SDK reads. The SDK's own key texts are not known here: each key is its name.
final class EventKeys {
    private EventKeys() {
    }

    static final String AD_TYPE = "AD_TYPE";
    static final String AD_UNIT = "AD_UNIT";
    static final String SOURCE = "SOURCE";
}
