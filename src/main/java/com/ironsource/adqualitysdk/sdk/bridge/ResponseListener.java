package com.ironsource.adqualitysdk.sdk.bridge;

// Receives a server response, or the response and the reason it failed.
interface ResponseListener {
    void onResponse(ServerResponse response);

    void onResult(ServerResponse response, String error);
}
