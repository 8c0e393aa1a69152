/*
 * Wraps each report in a JSON envelope of message type and payload, queues it in memory, and
 * writes the queued reports to the SDK log on flush. sendEvent and report simply call send, while
 * sendAdEvent first attaches the event data to the payload. buildEventJson builds the flat event
 * records used as payloads, stamped with the current clock time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Collects the SDK's reports (ad events, segments, revenue, session reports) until they are flushed.
// The SDK's report endpoint is not reachable here, so a flush hands them to the SDK log.
final class AdReporter {
    private static final String TAG = AdReporter.class.getSimpleName();
    private final List<JSONObject> pending = new ArrayList<>();

    public static JSONObject buildEventJson(String type, String objectName, String id, String paramName, Object paramData) {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.TYPE, type);
            json.put(JsonKeys.LABEL, objectName);
            json.put(JsonKeys.ID, id);
            json.put(JsonKeys.KEY, paramName);
            json.put(JsonKeys.VALUE, paramData);
            json.put(JsonKeys.TIMESTAMP, Clock.now());
        } catch (JSONException e) {
            ErrorReporter.report(TAG, String.valueOf(e.getMessage()), e, false);
        }
        return json;
    }

    public final void send(String event, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.MESSAGE_TYPE, event);
            json.put(JsonKeys.PAYLOAD, data);
        } catch (JSONException e) {
            ErrorReporter.report(TAG, String.valueOf(e.getMessage()), e, false);
        }
        // Locks on the list itself, the same monitor flush uses, so a report added during a flush
        // lands in either that batch or the next one.
        synchronized (pending) {
            pending.add(json);
        }
    }

    public final void sendEvent(String event, JSONObject data) {
        send(event, data);
    }

    public final void sendAdEvent(String event, JSONObject data, JSONObject eventData) {
        try {
            // Changes the caller's own data object, putting eventData into it before it is
            // wrapped.
            data.put(JsonKeys.EVENTS, eventData);
        } catch (JSONException e) {
            ErrorReporter.report(TAG, String.valueOf(e.getMessage()), e, false);
        }
        send(event, data);
    }

    public final void report(String key, JSONObject data) {
        send(key, data);
    }

    public final void flush() {
        List<JSONObject> reports;
        synchronized (pending) {
            // The list is copied and cleared under the lock, so the logging that follows runs
            // without holding it.
            reports = new ArrayList<>(pending);
            pending.clear();
        }
        for (JSONObject report : reports) {
            SdkLog.d(TAG, report.toString());
        }
    }
}
