/*
 * Maps a named field of a JSON object to an AdDataObject wrapping the nested object; optJSONObject
 * passes null when the field is missing or is not an object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdObjectConverter implements JsonUtils.ObjectFieldMapper {
    @Override
    public Object mapField(final JSONObject json, final String key) {
        return new AdDataObject(json.optJSONObject(key));
    }
}
