// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, the AgentWeb library, not served by the
// Maven registry), the base of the app's client: hides the error page when a page starts, shows it
// when the main frame fails, and sends links for other apps out of the web view (asking first).
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.net.URISyntaxException;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (agentWeb != null) {
            agentWeb.hideErrorView();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // In this stub, AgentWebConfig.debug() only turns on this log line, while the AgentWeb
        // library's debug() also turns on WebView contents debugging.
        if (AgentWebConfig.debug) {
            Log.d("AgentWeb", "load error " + request.getUrl() + ": " + (error == null ? null : error.getDescription()));
        }
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String scheme = request.getUrl().getScheme();
        if (agentWeb == null || scheme == null || scheme.equals("http") || scheme.equals("https")
                || scheme.equals("about") || scheme.equals("javascript") || scheme.equals("data")
                || scheme.equals("file")) {
            return false;
        }
        FragmentActivity activity = agentWeb.builder.fragment.getActivity();
        Intent intent;
        try {
            intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return agentWeb.builder.interceptUnknownUrl;
        }
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            return agentWeb.builder.interceptUnknownUrl;
        }
        if (agentWeb.builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage("Open this link in another app?")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> startOther(activity, intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            startOther(activity, intent);
        }
        return true;
    }

    private static void startOther(FragmentActivity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
