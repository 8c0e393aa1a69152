package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Stand-in for the ad-quality SDK's listener of a script run's events (the SDK isn't served): gets an event's
// name and data and answers JSON.
interface JsonListener {
    JSONObject invoke(String eventName, JSONObject data);
}
