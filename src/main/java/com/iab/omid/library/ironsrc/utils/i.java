package com.iab.omid.library.ironsrc.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import webkit.CopyPathDialog;
import webkit.ObservableValue;

import java.util.Set;

public class i {
    public void a(@NonNull WebView webView, @NonNull String str) {
        CopyPathDialog.detach(webView, str);
    }

    public void a(@NonNull WebView webView, @NonNull String str, @NonNull Set<String> set, @NonNull ObservableValue observableValue) {
        CopyPathDialog.attach(webView, str, set, observableValue);
    }
}
