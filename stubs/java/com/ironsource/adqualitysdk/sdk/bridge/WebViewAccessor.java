package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

// Stand-in for the ad-quality SDK's WebView bridge that reports a WebView's events with its activity (the SDK isn't
// served).
final class WebViewAccessor extends WebViewBridge<Activity> {
    @Override
    public final Activity getTrackerView(WebView webView) {
        return ViewUtils.getActivityOf(webView);
    }
}
