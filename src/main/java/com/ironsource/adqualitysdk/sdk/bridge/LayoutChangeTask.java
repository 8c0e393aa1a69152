/*
 * A posted task that, when run, executes the dispatcher's config with its environment, request and
 * the argument list built when the layout change happened.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class LayoutChangeTask extends Task2 {

    private LayoutChangeDispatcher dispatcher;
    private List list;

    public LayoutChangeTask(LayoutChangeDispatcher layoutChangeDispatcher, List list) {
        super();
        this.dispatcher = layoutChangeDispatcher;
        this.list = list;
    }

    @Override
    public final void run() {
        LayoutChangeDispatcher layoutChangeDispatcher = this.dispatcher;
        layoutChangeDispatcher.config.execute(layoutChangeDispatcher.env, layoutChangeDispatcher.request, this.list);
    }
}
