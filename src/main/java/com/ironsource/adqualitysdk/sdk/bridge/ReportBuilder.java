package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the session report that ReportSendTask hands to the reporter: the session id, the app key and user of
// the SDK's state, and whether it is sent at once. The SDK's own key texts are not known here: each key is its name
// (as in JsonKeys).
final class ReportBuilder {
    static final String SESSION_ID = "SESSION_ID";
    static final String APP_KEY = "APP_KEY";
    static final String USER_ID = "USER_ID";
    static final String SEND_NOW = "SEND_NOW";

    private ReportBuilder() {
    }

    static JSONObject build(String sessionId, EventSink sink, boolean sendNow, AdQualityState state) {
        JSONObject report = new JSONObject();
        try {
            report.put(SESSION_ID, sessionId);
            report.put(APP_KEY, state.getAppKey());
            report.put(USER_ID, state.getUserId());
            report.put(SEND_NOW, sendNow);
        } catch (JSONException e) {
            ErrorLogger.logError(ReportBuilder.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
        return report;
    }
}
