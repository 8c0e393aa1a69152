/*
 * WebView bridge whose tracker view for a given WebView is that WebView's root view, as returned
 * by ViewUtils.getRootView.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.bridge.ViewUtils;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewBridge;

final class ab extends WebViewBridge {
    public ab() {
    }

    @Override
    public final Object getTrackerView(WebView webView) {
        // Whatever getRootView returns is handed back as the tracker object.
        return ViewUtils.getRootView(webView);
    }
}
