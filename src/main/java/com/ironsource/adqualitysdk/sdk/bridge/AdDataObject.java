package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// An ad's data object from the server config.
final class AdDataObject {
    private final JSONObject data;

    AdDataObject(JSONObject data) {
        this.data = data;
    }
}
