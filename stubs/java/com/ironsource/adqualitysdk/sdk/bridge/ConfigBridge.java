package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's verbose config hook (the SDK isn't served): applies nothing.
final class ConfigBridge {
    static void apply(AppConfig config) {
    }
}
