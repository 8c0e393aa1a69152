package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Stand-in for the ad-quality SDK's view test (the SDK isn't served): whether a view is one to watch.
interface ViewFilter {
    boolean test(View view);
}
