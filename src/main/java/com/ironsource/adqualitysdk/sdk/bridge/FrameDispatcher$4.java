/*
 * Clears the scheduled flag; the next frame-loop pass then drops its frame callback and stops
 * scheduling new frames.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcher$4 extends Task2 {
    private FrameDispatcher dispatcher;

    public FrameDispatcher$4(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        FrameDispatcher.clearScheduled(dispatcher);
    }
}
