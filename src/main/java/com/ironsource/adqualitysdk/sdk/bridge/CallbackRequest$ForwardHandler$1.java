/*
 * Task that captures a Pair, a JSON object and two values at construction and, when run, passes
 * them in that order to pair.reportSessionEnd.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CallbackRequest$ForwardHandler$1 extends Task2 {
    private Pair pair;
    private JSONObject json;
    private Object first;
    private Object second;

    public CallbackRequest$ForwardHandler$1(Pair r1, JSONObject object, Object o, Object o1) {
        pair = r1;
        json = object;
        first = o;
        second = o1;
    }

    @Override
    public final void run() {
        pair.reportSessionEnd(json, first, second);
    }
}
