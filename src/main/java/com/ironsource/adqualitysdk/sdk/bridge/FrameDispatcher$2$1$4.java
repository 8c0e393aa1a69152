/*
 * Task that posts FrameDispatcher$4 to the main thread, which clears the scheduled flag so the
 * frame loop stops at its next pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcher$2$1$4 extends Task2 {
    private FrameDispatcher$2$1 owner;

    public FrameDispatcher$2$1$4(FrameDispatcher$2$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        FrameDispatcher dispatcher = owner.this$1.this$0;
        MainThreadPoster.runOnMainThreadNow(new FrameDispatcher$4(dispatcher));
    }
}
