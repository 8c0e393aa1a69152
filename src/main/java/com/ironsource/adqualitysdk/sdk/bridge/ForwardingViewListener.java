/*
 * Wraps a view listener so that each onViewEvent call is posted through MainThreadPoster and
 * reaches the target on the main thread with the same source and view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class ForwardingViewListener implements ViewListeners2.Listener {

    final ViewListeners2.Listener target;

    public ForwardingViewListener(ViewListeners2.Listener listener) {
        this.target = listener;
    }

    @Override
    public final void onViewEvent(ViewListeners2 viewListeners2, View view) {
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public final void run() {
                target.onViewEvent(viewListeners2, view);
            }
        });
    }
}
