package com.ironsource.adqualitysdk.sdk.bridge;

// Run when the SDK's settings are loaded.
interface Callback {
    void onComplete() throws Exception;
}
