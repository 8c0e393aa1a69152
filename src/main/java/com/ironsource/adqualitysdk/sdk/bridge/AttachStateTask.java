package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A task that runs a ProviderConfig callback with the dispatcher's environment and request.
 */
final class AttachStateTask extends Task2 {

    private AttachStateDispatcher dispatcher;
    private ProviderConfig config;
    private List list;

    /**
     * Constructs a new AttachStateTask.
     *
     * @param attachStateDispatcher the dispatcher holding the environment and request
     * @param providerConfig        the ProviderConfig to execute
     * @param list                  the arguments passed to the callback
     */
    public AttachStateTask(AttachStateDispatcher attachStateDispatcher, ProviderConfig providerConfig, List list) {
        super();
        this.dispatcher = attachStateDispatcher;
        this.config = providerConfig;
        this.list = list;
    }


    /**
     * Executes the stored ProviderConfig with the stored arguments.
     */
    @Override
    public final void run() {
        ProviderConfig providerConfig = this.config;
        AttachStateDispatcher owner = this.dispatcher;
        providerConfig.execute(owner.env, owner.request, this.list);
    }
}
