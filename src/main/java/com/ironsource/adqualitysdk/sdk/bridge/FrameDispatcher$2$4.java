/*
 * Posted to the main handler by FrameDispatcher$2: registers the dispatcher's frame listener with
 * ActivityTracker, then queues FrameDispatcher$2$4$4 to start the frame loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcher$2$4 extends Task2 {
    final FrameDispatcher$2 this$1;

    public FrameDispatcher$2$4(FrameDispatcher$2 owner) {
        this$1 = owner;
    }

    @Override
    public final void execute() {
        ActivityTracker.getInstance().register(FrameDispatcher.getFrameListener(this$1.this$0));
        MainThreadPoster.runOnMainThreadNow(new FrameDispatcher$2$4$4(this));
    }
}
