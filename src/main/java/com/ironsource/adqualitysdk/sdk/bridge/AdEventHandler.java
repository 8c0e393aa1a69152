package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Sees each ad event before it is reported and may give data to add to it (or null).
interface AdEventHandler {
    JSONObject handleEvent(String name, JSONObject event);
}
