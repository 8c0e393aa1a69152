package com.ironsource.adqualitysdk.sdk.i;

import android.webkit.WebView;

final class ab extends ad {
    public ab() {
    }

    @Override
    public final Object ﾒ(WebView webView) {
        return kh.ｋ(webView);
    }
}
