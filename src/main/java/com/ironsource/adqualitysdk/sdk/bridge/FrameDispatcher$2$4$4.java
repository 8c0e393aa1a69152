/*
 * Runs once the frame listener is registered and starts the frame loop if callbacks are waiting
 * and the loop is not already running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcher$2$4$4 extends Task2 {
    private FrameDispatcher$2$4 owner;

    public FrameDispatcher$2$4$4(FrameDispatcher$2$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        FrameDispatcher.scheduleFrame(owner.this$1.this$0);
    }
}
