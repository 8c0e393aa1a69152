// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb, the AgentWeb library, not served by the
// Maven registry): onDestroy takes the web view out of its parent and destroys it.
package com.just.agentweb;

import android.view.ViewGroup;

public final class WebLifeCycle {
    private final AgentWeb agentWeb;

    WebLifeCycle(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void onDestroy() {
        agentWeb.webView.stopLoading();
        ViewGroup parent = (ViewGroup) agentWeb.frame.getParent();
        if (parent != null) {
            parent.removeView(agentWeb.frame);
        }
        agentWeb.frame.removeAllViews();
        agentWeb.webView.destroy();
    }
}
