/*
 * Task that, when run, dispatches its stored key, flag and item list through the outer listener's
 * request, always passing false as the third dispatch argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CallbackRequest$1$3 extends Task2 {
    private CallbackRequest$1 outer;
    private String key;
    private boolean flag;
    private List items;

    public CallbackRequest$1$3(CallbackRequest$1 o, String s, boolean z, List list) {
        outer = o;
        key = s;
        flag = z;
        items = list;
    }

    @Override
    public final void run() {
        CallbackRequest.dispatch(outer.callback, key, false, flag, items);
    }
}
