package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

// Stand-in for the ad-quality SDK's listener of its JavaScript bridge (the SDK isn't served): told of a page's
// messages, calls, loaded URLs and changes.
interface BridgeListener {
    void onMessage(WebView view, String message);

    void onJsCall(WebView view, String message, String call);

    void onUrlLoaded(WebView view, String url, boolean flag);

    void onViewChanged(WebView view);
}
