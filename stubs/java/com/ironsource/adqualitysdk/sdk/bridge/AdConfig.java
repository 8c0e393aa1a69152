package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// Stand-in for the ad-quality SDK's settings config (the SDK isn't served, and none comes from its server here):
// its JSON, and default lists that are empty.
final class AdConfig {
    private final JSONObject json;

    AdConfig(JSONObject json) {
        this.json = json;
    }

    final JSONObject getJson() {
        return json;
    }

    final List<String> getPrimaryList() {
        return new ArrayList<>();
    }

    final List<String> getSecondaryList() {
        return new ArrayList<>();
    }
}
