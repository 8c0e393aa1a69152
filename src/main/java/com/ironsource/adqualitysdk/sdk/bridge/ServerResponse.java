/*
 * Value holder for raw JSON text, a timestamp and a Status2 that pairs a response code with a
 * message. toJsonObject parses the stored text again on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponse {
    private String json;
    private long    timestamp;


    private Status2 status;

    public ServerResponse(String jsonStr, int responseCode, String message, long timestamp) {
        this.json = jsonStr;
        this.timestamp = timestamp;
        status = new Status2(responseCode, message);
    }

    public final Status2 getStatus() {
        return status;
    }

    public final JSONObject toJsonObject() throws JSONException {
        // Null or empty text gives an empty JSONObject instead of an exception; text that is
        // non-empty but malformed throws JSONException.
        return !TextUtils.isEmpty(json) ? new JSONObject(json) : new JSONObject();
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getJson() {
        return json;
    }

    public static final class Status2 {
        private int code;
        private String message;

        public Status2(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }
}
