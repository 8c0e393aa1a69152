package com.ironsource.adqualitysdk.sdk.bridge;

// Removes a per-frame callback from the frame dispatcher, on the main thread.
final class UnregisterCallbackTask extends Task2 {
    private final FrameDispatcher dispatcher;
    private final CallbackKey callback;

    UnregisterCallbackTask(FrameDispatcher dispatcher, CallbackKey callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        dispatcher.removeCallback(callback);
    }
}
