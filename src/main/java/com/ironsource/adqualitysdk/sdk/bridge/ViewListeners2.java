package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// The wrapper of a view's listener.
final class ViewListeners2 {
    // Told of each event of the wrapped listener.
    interface Listener {
        void onViewEvent(ViewListeners2 listeners, View view);
    }
}
