/*
 * Task that, when run, dispatches the stored report key through the outer observer's callback,
 * with both flags false and the activity wrapped as a one-element list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class CallbackRequest$4$5 extends Task2 {
    private CallbackRequest$4 outer;
    private String reportKey;
    private Activity activity;

    public CallbackRequest$4$5(CallbackRequest$4 o, String s, Activity activity) {
        outer = o;
        reportKey = s;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CallbackRequest.dispatch(outer.callback, reportKey, false, false, Collections.singletonList(activity));
    }
}
