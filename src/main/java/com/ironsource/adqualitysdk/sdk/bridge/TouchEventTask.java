package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

// Records a forwarded touch as the monitor's last touch (action, pointer count, down and event time), then recycles
// the event copy it was given.
final class TouchEventTask extends Task2 {
    private final TouchMonitor monitor;
    private final MotionEvent event;

    TouchEventTask(TouchMonitor monitor, MotionEvent event) {
        this.monitor = monitor;
        this.event = event;
    }

    @Override
    public final void execute() {
        TouchMonitor.updateLastTouch(monitor, new SampleStats(event.getActionMasked(), event.getPointerCount(),
                event.getDownTime(), event.getEventTime()));
        event.recycle();
    }
}
