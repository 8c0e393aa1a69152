package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Receives the SDK's internal events.
interface EventListener {
    void onEventReceived(JSONObject event);
}
