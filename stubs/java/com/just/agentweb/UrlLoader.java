// Stand-in for AgentWeb's URL loader (com.just.agentweb, the AgentWeb library, not served by the
// Maven registry): loads and reloads pages in AgentWeb's web view.
package com.just.agentweb;

import android.webkit.WebView;

public final class UrlLoader {
    private final WebView webView;

    UrlLoader(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }
}
