package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

// Wraps a view's touch listener: the callback sees each touch first, then the view's own listener handles it.
final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    // Told of each touch of the wrapped view.
    interface Callback {
        boolean onTouch(TouchListenerWrapper wrapper, View view, MotionEvent motionEvent);
    }

    private final Callback callback;

    TouchListenerWrapper(View.OnTouchListener listener, Callback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            callback.onTouch(this, view, motionEvent);
        } catch (Throwable th) {
            ErrorLogger.logError(TouchListenerWrapper.class.getSimpleName(), String.valueOf(th.getMessage()), th);
        }
        View.OnTouchListener listener = getListener();
        return listener != null && listener.onTouch(view, motionEvent);
    }
}
