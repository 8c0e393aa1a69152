package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Stand-in for the ad-quality SDK's WebView client access (the SDK isn't served): the clients a WebView has, and
// whether the SDK's JavaScript bridge is on it, which it never is here.
final class WebClientFactory {
    static WebViewClient createWebViewClient(WebView view) {
        return view.getWebViewClient();
    }

    static WebChromeClient createWebChromeClient(WebView view) {
        return view.getWebChromeClient();
    }

    static boolean isAttached(WebView view) {
        return false;
    }
}
