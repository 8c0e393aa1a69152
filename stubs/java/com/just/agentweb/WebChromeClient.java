// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, the AgentWeb library, not served by the
// Maven registry), the base of the app's chrome client: moves the progress bar and asks the app's
// PermissionInterceptor before a page gets a permission.
package com.just.agentweb;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null && agentWeb.indicator != null) {
            agentWeb.indicator.setProgress(newProgress);
            agentWeb.indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        PermissionInterceptor interceptor = agentWeb == null ? null : agentWeb.builder.permissionInterceptor;
        String url = request.getOrigin() == null ? null : request.getOrigin().toString();
        if (interceptor != null && interceptor.intercept(url, request.getResources(), "onPermissionRequest")) {
            request.deny();
        } else {
            request.grant(request.getResources());
        }
    }
}
