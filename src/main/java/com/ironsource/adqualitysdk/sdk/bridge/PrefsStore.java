/*
 * Wraps one private SharedPreferences file opened by name: single reads with defaults, writes and
 * removals saved in the background through apply, and a scan of text values by key prefix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

// The SDK's shared preferences file.
final class PrefsStore {
    private final SharedPreferences prefs;

    PrefsStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    final String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * An absent key gives 0, so it can't be told apart from a stored 0.
     */
    final int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    final void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    // The text values whose keys start with the given key, at most maxValues of them.
    final AbstractMap<String, String> getMap(String key, int maxValues) {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // The limit is checked before each entry, so at most maxValues matches are kept;
            // maxValues 0 gives an empty map, and getAll has no set order, so which matches are
            // kept is not fixed.
            if (result.size() >= maxValues) {
                break;
            }
            // Non-text values under a matching key are skipped.
            if (entry.getKey().startsWith(key) && entry.getValue() instanceof String) {
                result.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return result;
    }
}
