package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

// Stand-in for the ad-quality SDK's WebView event tracker (the SDK isn't served): it tracks nothing here.
final class Tracker {
    Tracker(String appKey, boolean enabled) {
    }

    final void track(WebView view) {
    }
}
