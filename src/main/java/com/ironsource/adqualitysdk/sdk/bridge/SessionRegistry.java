package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// The current session: its id, the collected device data, the session data and the values scripts stored by id.
final class SessionRegistry {
    private final String sessionId = UUID.randomUUID().toString();
    private final Map<String, Object> values = new HashMap<>();
    private final JSONObject deviceInfo = new JSONObject();
    private final JSONObject json = new JSONObject();

    public final String getSessionId() {
        return sessionId;
    }

    public final synchronized JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    public final synchronized JSONObject getJson() {
        return json;
    }

    public final synchronized Object get(String id) {
        return values.get(id);
    }
}
