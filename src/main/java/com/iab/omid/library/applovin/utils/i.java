/*
 * Thin wrapper over the WebViewCompat web message listener API. One overload removes the listener
 * registered under a name from a WebView. The other registers a listener under a name for a set of
 * allowed origin rules.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.webkit.WebViewCompat;

import java.util.Set;

public class i {
    public void a(@NonNull WebView webView, @NonNull String str) {
        WebViewCompat.removeWebMessageListener(webView, str);
    }

    public void a(@NonNull WebView webView, @NonNull String str, @NonNull Set<String> set, @NonNull WebViewCompat.WebMessageListener observableValue) {
        // Arguments pass straight through to WebViewCompat unchanged.
        WebViewCompat.addWebMessageListener(webView, str, set, observableValue);
    }
}
