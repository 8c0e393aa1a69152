/*
 * On each bridge event, dispatches the API name and parameters at once, then schedules two tasks
 * that dispatch them again later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CallbackRequest$1 implements BridgeContext {
    final CallbackRequest callback;

    public CallbackRequest$1(CallbackRequest cp1) {
        callback = cp1;
    }

    @Override
    public final void onEvent(String apiName, List<Object> parameters) {
        CallbackRequest.dispatch(callback, apiName, true, false, parameters);
        // Each task's flag equals the schedule flag beside it: false here, true on the next line.
        CallbackRequest.schedule(callback, new CallbackRequest$1$3(this, apiName, false, parameters), false);
        CallbackRequest.schedule(callback, new CallbackRequest$1$3(this, apiName, true, parameters), true);
    }
}
