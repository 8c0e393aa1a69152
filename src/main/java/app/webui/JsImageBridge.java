/*
 * Exposes onClickImg to page JavaScript in a WebView; its body is empty, so calls do nothing.
 */
package app.webui;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

public final class JsImageBridge {

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void onClickImg(String str) {
    }
}
