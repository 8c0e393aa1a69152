package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Receives the events a network call reports back to the script that made it.
interface BridgeContext {
    void onEvent(String apiName, List<Object> parameters);
}
