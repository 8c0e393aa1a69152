package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class ForwardingTouchListener implements TouchListeners.Listener {
    // Reference to the target listener that will handle forwarded events
    final TouchListeners.Listener target;

    public ForwardingTouchListener(TouchListeners.Listener listener) {
        this.target = listener;
    }

    /**
     * Forwards the touch event to the target listener, ensuring it runs on the main thread.
     *
     * @param touchListeners the source of the touch event
     * @param view           the view that was touched
     * @param motionEvent    the MotionEvent describing the touch
     * @return always returns false to indicate that the event was not consumed
     */
    @Override
    public final boolean onTouchEvent(TouchListeners touchListeners, View view, MotionEvent motionEvent) {
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public final void run() {
                // Forward the touch event to the target listener on the main thread
                target.onTouchEvent(touchListeners, view, motionEvent);
            }
        });
        // Return false to indicate the touch event was not consumed
        return false;
    }
}
