// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, the AgentWeb library, not served by the
// Maven registry): only the choice of how links to other apps are opened.
package com.just.agentweb;

public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    /** ASK: a link another app handles is opened there after the user agrees. */
    public enum OpenOtherPageWays {
        ASK
    }
}
