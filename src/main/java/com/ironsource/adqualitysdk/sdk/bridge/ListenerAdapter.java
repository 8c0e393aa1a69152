/*
 * Adapts a ProviderConfig to the JsonListener callback. registerListener creates one per
 * registration, and each invoke runs the config against the stored environment and request.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class ListenerAdapter implements JsonListener {

    private ProviderConfig handler;

    private Environment2 request;

    private CallbackRequest session;

    public ListenerAdapter(ProviderConfig request2, Environment2 handler2, CallbackRequest session2) {
        this.handler = request2;
        this.request = handler2;
        this.session = session2;
    }

    @Override
    public final JSONObject invoke(String eventName, JSONObject data) {
        // Passes [eventName, data] in that order to execute. The result's value is cast to
        // JSONObject, so a value of any other type throws ClassCastException.
        List params = Arrays.asList(new Object[]{eventName, data});
        return (JSONObject) this.handler.execute(this.request, this.session, params).getValue();
    }
}
