/*
 * Holds a JSON object and its source string until getResponse is called, then has
 * HttpClient.parseResponse turn them into a ServerResponse.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResponseProvider implements RequestManager.ResponseProvider {
    private JSONObject json;
    private String source;

    public JsonResponseProvider(JSONObject json, String source) {
        this.json = json;
        this.source = source;
    }

    @Override
    public final ServerResponse getResponse() {
        return HttpClient.parseResponse(json, source);
    }
}
