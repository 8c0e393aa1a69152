// Stand-in for AgentWebConfig (com.just.agentweb, the AgentWeb library, not served by the Maven
// registry): debug() turns on the stand-in's log of failed page loads.
package com.just.agentweb;

public final class AgentWebConfig {
    static boolean debug;

    private AgentWebConfig() {
    }

    public static void debug() {
        debug = true;
    }
}
