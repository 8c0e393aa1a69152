/*
 * Main-thread body of removeCallback: drops the task stored for the key and does nothing if none
 * is stored. A running frame loop keeps going even when the map becomes empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcher$5 extends Task2 {
    private FrameDispatcher dispatcher;
    private CallbackKey callbackKey;

    public FrameDispatcher$5(FrameDispatcher dispatcher, CallbackKey callbackKey) {
        this.dispatcher = dispatcher;
        this.callbackKey = callbackKey;
    }

    @Override
    public final void execute() {
        FrameDispatcher.getCallbacks(dispatcher).remove(callbackKey);
    }
}
