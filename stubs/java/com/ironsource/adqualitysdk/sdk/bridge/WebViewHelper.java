package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the ad-quality SDK's JavaScript bridge on one WebView (the SDK isn't served, and its script is not
// here): it keeps the view and the bridge's listeners, and is never ready, so nothing is injected into the page.
final class WebViewHelper {
    private final WebView view;
    private final List<BridgeListener> listeners = new ArrayList<>();

    private WebViewHelper(WebView view) {
        this.view = view;
    }

    static WebViewHelper create(WebView view, String name) {
        return new WebViewHelper(view);
    }

    final boolean isReady() {
        return false;
    }

    final void attach() {
    }

    final void detach() {
    }

    final Callbacks.Callback getCallback() {
        return null;
    }

    final WebView getView() {
        return view;
    }

    final synchronized void addListener(BridgeListener listener) {
        listeners.add(listener);
    }

    final synchronized void removeListener(BridgeListener listener) {
        listeners.remove(listener);
    }
}
