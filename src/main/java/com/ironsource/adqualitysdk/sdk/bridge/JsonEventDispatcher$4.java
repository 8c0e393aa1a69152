/*
 * Each of its eight report methods has an empty body, so a report sent here changes no state and
 * returns at once. The JSON argument is neither read nor written.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// JsonEventDispatcher's receiver while no other is set: it drops the reports.
final class JsonEventDispatcher$4<K, T> implements Pair<K, T> {
    @Override
    public final void reportSessionStart(JSONObject json, K key, T target) {
    }

    @Override
    public final void reportSessionEnd(JSONObject json, K key, T target) {
    }

    /**
     * Reports that take an extra value (group position, jump tap timeout, key code) drop it along
     * with the rest.
     */
    @Override
    public final void reportGroupPosition(JSONObject json, K key, Object extra, T target) {
    }

    @Override
    public final void reportThreadTime(JSONObject json, K key, T target) {
    }

    @Override
    public final void reportThreadId(JSONObject json, K key, T target) {
    }

    @Override
    public final void reportJumpTapTimeout(JSONObject json, K key, Object extra, T target) {
    }

    @Override
    public final void reportScrollFriction(JSONObject json, K key, T target) {
    }

    @Override
    public final void reportKeyCode(JSONObject json, K key, Object extra, T target) {
    }
}
