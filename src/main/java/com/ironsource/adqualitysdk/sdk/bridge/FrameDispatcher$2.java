/*
 * Main-thread body of start. It creates FrameDispatcher$2$1 and posts the registration task only
 * when no frame listener exists yet, so repeated start calls register a listener once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcher$2 extends Task2 {
    final FrameDispatcher this$0;

    public FrameDispatcher$2(FrameDispatcher dispatcher) {
        this$0 = dispatcher;
    }

    @Override
    public final void execute() {
        if (FrameDispatcher.getFrameListener(this$0) == null) {
            FrameDispatcher.setFrameListener(this$0, new FrameDispatcher$2$1(this));
            FrameDispatcher.getMainHandler(this$0).post(new FrameDispatcher$2$4(this));
        }
    }
}
