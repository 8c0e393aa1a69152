/*
 * Filters views by running the stored provider config with the callback's context, the callback
 * and the view as its only argument, returning the result as a boolean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class CallbackRequest$6 implements ViewFilter {
    private CallbackRequest callback;
    private ProviderConfig provider;

    public CallbackRequest$6(CallbackRequest cp1, ProviderConfig dq1) {
        callback = cp1;
        provider = dq1;
    }

    @Override
    public final boolean test(View view) {
        return provider.execute(CallbackRequest.getContext(callback), callback, Collections.singletonList(view)).asBoolean();
    }
}
