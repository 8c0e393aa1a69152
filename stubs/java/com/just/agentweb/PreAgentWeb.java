// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb, the AgentWeb library, not served by the
// Maven registry): the built AgentWeb before use; ready() puts the web view into its parent.
package com.just.agentweb;

public final class PreAgentWeb {
    private final AgentWeb.CommonBuilder builder;
    private AgentWeb agentWeb;

    PreAgentWeb(AgentWeb.CommonBuilder builder) {
        this.builder = builder;
    }

    public PreAgentWeb ready() {
        if (agentWeb == null) {
            agentWeb = new AgentWeb(builder);
        }
        return this;
    }

    public AgentWeb get() {
        ready();
        return agentWeb;
    }
}
