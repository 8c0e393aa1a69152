package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Receives the reports of a tracked ad view: each gets the report JSON, the view and its host.
interface Pair<K, T> {
    void reportSessionStart(JSONObject json, K key, T target);

    void reportSessionEnd(JSONObject json, K key, T target);

    void reportGroupPosition(JSONObject json, K key, Object extra, T target);

    void reportThreadTime(JSONObject json, K key, T target);

    void reportThreadId(JSONObject json, K key, T target);

    void reportJumpTapTimeout(JSONObject json, K key, Object extra, T target);

    void reportScrollFriction(JSONObject json, K key, T target);

    void reportKeyCode(JSONObject json, K key, Object extra, T target);
}
