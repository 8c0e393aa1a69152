package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

// The wrapper of a view's touch listener.
final class TouchListeners {
    // Told of each event of the wrapped listener.
    interface Listener {
        boolean onTouchEvent(TouchListeners listeners, View view, MotionEvent event);
    }
}
