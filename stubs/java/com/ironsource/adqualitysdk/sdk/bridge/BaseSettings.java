package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Stand-in for the ad-quality SDK's base of its settings objects (the SDK isn't served): the config they read.
// The session timings' keys are among the SDK's hidden strings, so they read 0 here.
abstract class BaseSettings {
    private AdConfig config = new AdConfig(new JSONObject());

    final void setConfig(AdConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    final AdConfig getDefaultSettings() {
        return config;
    }

    final JSONObject getClientJson() {
        return config.getJson();
    }

    final long getSessionTime() {
        return 0;
    }

    final long getLastTime() {
        return 0;
    }

    final long getOffset() {
        return 0;
    }
}
