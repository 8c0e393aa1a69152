/*
 * Collects the fields of a revenue event into one JSON object. Each setter writes its key through
 * put, and toJson hands back that same object, so a setter called later still changes what a
 * caller already holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the JSON of a revenue event.
final class EventLogger {
    private final JSONObject json = new JSONObject();

    final void setFlag(boolean flag) {
        put(JsonKeys.FLAG, flag);
    }

    final void setRevenue(double revenue) {
        put(JsonKeys.REVENUE, revenue);
    }

    final void setNetwork(String network) {
        put(JsonKeys.NETWORK, network);
    }

    final void setPlacement(String placement) {
        put(JsonKeys.PLACEMENT, placement);
    }

    final JSONObject toJson() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A JSONException is logged rather than thrown, so the setter returns normally and
            // that key is left out of the event.
            ErrorReporter.report(EventLogger.class.getSimpleName(), String.valueOf(e.getMessage()), e, false);
        }
    }
}
