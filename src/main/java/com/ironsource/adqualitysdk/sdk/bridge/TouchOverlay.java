/*
 * An invisible RelativeLayout that reports touches passing through it to a TouchMonitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchOverlay extends RelativeLayout {
    private TouchMonitor monitor;

    public TouchOverlay(TouchMonitor touchMonitor, Context context) {
        super(context);
        this.monitor = touchMonitor;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        TouchMonitor.dispatchTouch(this.monitor, motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }
}
