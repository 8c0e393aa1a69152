/*
 * Maps one entry of a JSON array to an ISAdQualityAdType; optInt reads a missing or non-numeric
 * entry as 0 before fromInt is applied.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeConverter implements JsonUtils.ArrayItemMapper {
    @Override
    public Object mapItem(final JSONArray json, final int index) {
        return ISAdQualityAdType.fromInt(json.optInt(index));
    }
}
