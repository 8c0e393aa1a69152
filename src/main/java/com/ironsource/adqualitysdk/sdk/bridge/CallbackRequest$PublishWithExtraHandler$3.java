/*
 * Task that captures a Pair, a JSON object and three values at construction and, when run, passes
 * them in that order to pair.reportJumpTapTimeout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CallbackRequest$PublishWithExtraHandler$3 extends Task2 {
    private Pair pair;
    private JSONObject json;
    private Object first;
    private Object second;
    private Object third;

    public CallbackRequest$PublishWithExtraHandler$3(Pair r1, JSONObject object, Object o, Object o1, Object o2) {
        pair = r1;
        json = object;
        first = o;
        second = o1;
        third = o2;
    }

    @Override
    public final void run() {
        pair.reportJumpTapTimeout(json, first, second, third);
    }
}
