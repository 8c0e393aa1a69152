package com.ironsource.adqualitysdk.sdk.bridge;

// One run of a network's server script. Only its type is used by the files in the build so far; its members
// (dispatch, schedule, the script's data and options) belong with the CallbackRequest$N files still out of the build.
public final class CallbackRequest {
    private CallbackRequest() {
    }
}
