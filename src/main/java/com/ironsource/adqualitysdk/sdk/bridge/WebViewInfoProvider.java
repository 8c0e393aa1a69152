/*
 * Supplies the tracker view for a WebView as the root view found by ViewUtils.getRootView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewInfoProvider extends WebViewBridge {
    public WebViewInfoProvider() {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewBridge
    public final Object getTrackerView(WebView webView) {
        return ViewUtils.getRootView(webView);
    }
}
