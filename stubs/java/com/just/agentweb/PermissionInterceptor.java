// Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb, the AgentWeb library, not served by
// the Maven registry): asked before a page gets a permission; true keeps it from the page.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
