/*
 * Runs on the main thread for addCallback. It stores a task that calls the key's invoke under that
 * key, replacing any task already stored for an equal key. It then asks scheduleFrame to start the
 * frame loop if it is not running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcher$1 extends Task2 {
    private FrameDispatcher dispatcher;
    final CallbackKey callbackKey;

    public FrameDispatcher$1(FrameDispatcher dispatcher, CallbackKey callbackKey) {
        this.dispatcher = dispatcher;
        this.callbackKey = callbackKey;
    }

    @Override
    public final void execute() {
        FrameDispatcher.getCallbacks(dispatcher).put(callbackKey, new Task2() {
            @Override
            public final void execute() {
                callbackKey.invoke();
            }
        });
        FrameDispatcher.scheduleFrame(dispatcher);
    }
}
