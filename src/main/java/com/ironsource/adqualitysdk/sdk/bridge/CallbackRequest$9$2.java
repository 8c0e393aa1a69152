/*
 * Deferred task that, when run, passes the stored event name and parameters, with its outer
 * instance, to CallbackRequest$9.sendReport.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CallbackRequest$9$2 extends Task2 {
    private CallbackRequest$9 outer;
    private String eventName;
    private List params;

    public CallbackRequest$9$2(CallbackRequest$9 o, String s, List list) {
        outer = o;
        eventName = s;
        params = list;
    }

    @Override
    public final void run() {
        CallbackRequest$9.sendReport(outer, eventName, params);
    }
}
