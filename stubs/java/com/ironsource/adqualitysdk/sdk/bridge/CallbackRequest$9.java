package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Stand-in for one of the ad-quality SDK's script-run listeners (the SDK isn't served; nothing here creates one):
// hands an event on to its run.
final class CallbackRequest$9 {
    private final CallbackRequest callback;

    CallbackRequest$9(CallbackRequest callback) {
        this.callback = callback;
    }

    static void sendReport(CallbackRequest$9 outer, String eventName, List params) {
        CallbackRequest.dispatch(outer.callback, eventName, false, false, params);
    }
}
