// Stand-in for AgentWeb's WebCreator (com.just.agentweb, the AgentWeb library, not served by the
// Maven registry): hands out the web view AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public final class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
