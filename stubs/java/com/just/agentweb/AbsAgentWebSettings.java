// Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb, the AgentWeb library, not served by
// the Maven registry): sets the web view up for pages that run scripts, then lets the app's subclass
// add its own.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {

    void toSetting(WebView webView, AgentWeb agentWeb) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        bindAgentWebSupport(agentWeb);
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
