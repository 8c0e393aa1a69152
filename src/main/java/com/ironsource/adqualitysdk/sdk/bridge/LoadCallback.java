package com.ironsource.adqualitysdk.sdk.bridge;

// Receives the config loaded for an ad request.
interface LoadCallback {
    void onLoaded(String config);
}
