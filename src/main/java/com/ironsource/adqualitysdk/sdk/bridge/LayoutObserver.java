package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Told by ViewRegistry of each window root view that appears or goes away.
interface LayoutObserver {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
