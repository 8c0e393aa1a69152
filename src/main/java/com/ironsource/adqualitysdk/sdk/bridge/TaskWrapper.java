/*
 * A callback key created by ListenerBridge.createTask that runs a ProviderConfig over a list it
 * keeps and reuses on every invoke.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class TaskWrapper implements CallbackKey {
    private List list;
    private ProviderConfig config;
    private Environment2 env;
    private CallbackRequest request;

    public TaskWrapper(List list, ProviderConfig providerConfig, Environment2 environment2, CallbackRequest callbackRequest) {
        this.list = list;
        this.config = providerConfig;
        this.env = environment2;
        this.request = callbackRequest;
    }

    @Override
    public final void invoke() {
        // Inserts itself at index 0 only for the call and removes it afterwards, so the list
        // returns to its earlier contents. If execute throws, the entry stays in the list.
        this.list.add(0, this);
        this.config.execute(this.env, this.request, this.list);
        this.list.remove(0);
    }
}
