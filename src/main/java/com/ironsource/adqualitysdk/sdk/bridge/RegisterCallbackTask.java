package com.ironsource.adqualitysdk.sdk.bridge;

// Registers a per-frame callback with the frame dispatcher, on the main thread.
final class RegisterCallbackTask extends Task2 {
    private final FrameDispatcher dispatcher;
    private final CallbackKey callback;

    RegisterCallbackTask(FrameDispatcher dispatcher, CallbackKey callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        dispatcher.addCallback(callback);
    }
}
