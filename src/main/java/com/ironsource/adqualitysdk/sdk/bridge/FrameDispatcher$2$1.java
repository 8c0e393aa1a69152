package com.ironsource.adqualitysdk.sdk.bridge;

// FrameDispatcher's foreground listener: starts the frame loop in the foreground and stops it in the background.
final class FrameDispatcher$2$1 implements FrameListener {
    final FrameDispatcher$2 this$1;

    public FrameDispatcher$2$1(FrameDispatcher$2 owner) {
        this$1 = owner;
    }

    @Override
    public final void onForeground() {
        MainThreadPoster.runOnMainThreadNow(new FrameDispatcher$2$1$1(this));
    }

    @Override
    public final void onBackground() {
        MainThreadPoster.runOnMainThreadNow(new FrameDispatcher$2$1$4(this));
    }
}
