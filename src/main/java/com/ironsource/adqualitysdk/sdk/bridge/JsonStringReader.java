/*
 * Turns the string value of a named JSON field into a CipherState by passing it to
 * ActivityConfig.CipherState.parse.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonStringReader implements JsonUtils.ObjectFieldMapper {
    public JsonStringReader() {
    }

    @Override
    public final Object mapField(JSONObject jSONObject, String str) {
        // optString yields an empty string when the key is missing, so the parser sees an empty
        // string rather than null.
        return ActivityConfig.CipherState.parse(jSONObject.optString(str));
    }
}
