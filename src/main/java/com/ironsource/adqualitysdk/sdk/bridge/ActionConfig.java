package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// One action of a network config, as the server sent it.
final class ActionConfig {
    private final JSONObject json;

    ActionConfig(JSONObject json) {
        this.json = json;
    }
}
