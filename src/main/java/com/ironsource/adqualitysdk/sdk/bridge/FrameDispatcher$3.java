/*
 * One pass of the frame loop, run again on every frame while the scheduled flag is set. It posts
 * each stored callback to the main handler from a copy of the map, so changes made during the pass
 * do not affect the iteration. It creates the frame callback once and registers it with
 * Choreographer for the next frame. When the flag is clear it drops the frame callback and the
 * loop ends.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.HashMap;

final class FrameDispatcher$3 extends Task2 {
    private FrameDispatcher dispatcher;

    public FrameDispatcher$3(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        if (FrameDispatcher.isScheduled(dispatcher)) {
            HashMap<CallbackKey, Task2> callbacks = FrameDispatcher.copyCallbacks(dispatcher);
            for (CallbackKey callbackKey : callbacks.keySet()) {
                FrameDispatcher.getMainHandler(dispatcher).post(callbacks.get(callbackKey));
            }
            if (FrameDispatcher.getFrameCallback(dispatcher) == null) {
                FrameDispatcher.setFrameCallback(dispatcher, new FrameDispatcher$3$4(this));
            }
            Choreographer.getInstance().postFrameCallback(FrameDispatcher.getFrameCallback(dispatcher));
            return;
        }
        FrameDispatcher.setFrameCallback(dispatcher, null);
    }
}
