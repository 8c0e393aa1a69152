package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

import org.json.JSONObject;

// Stand-in for the ad-quality SDK's payload stamper (the SDK isn't served): what it writes under the given keys is not
// known here, so it writes nothing.
final class kc {
    static void ﻛ(JSONObject json, int value, List<String> keys) {
    }
}
