package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

/**
 * Dispatches frame callbacks synchronized with the main thread's update cycle.
 */
public final class FrameDispatcher {
    private HashMap<CallbackKey, Task2> callbacks = new HashMap<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Choreographer.FrameCallback frameCallback;
    private boolean scheduled;
    private FrameListener frameListener;

    private FrameDispatcher() {
    }

    //singleton pattern
    private static FrameDispatcher instance;

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    /**
     * Creates the frame listener if it isn't set yet and registers it with the activity tracker.
     */
    public final synchronized void start() {
        MainThreadPoster.runOnMainThreadNow(new FrameDispatcher$2(this));
    }

    /**
     * Adds a callback that is posted to the main thread on every frame.
     *
     * @param callbackKey The callback key with callback to invoke.
     */
    public final void addCallback(CallbackKey callbackKey) {
        MainThreadPoster.runOnMainThreadNow(new FrameDispatcher$1(this, callbackKey));
    }

    /**
     * Removes a specific callback.
     *
     * @param callbackKey The callback key to remove.
     */
    public final void removeCallback(CallbackKey callbackKey) {
        MainThreadPoster.runOnMainThreadNow(new FrameDispatcher$5(this, callbackKey));
    }

    // Starts the frame loop unless it is already running or there are no callbacks.
    public static void scheduleFrame(FrameDispatcher dispatcher) {
        if (!dispatcher.scheduled && !copyCallbacks(dispatcher).isEmpty()) {
            dispatcher.scheduled = true;
            MainThreadPoster.runOnMainThreadNow(new FrameDispatcher$3(dispatcher));
        }
    }

    public static HashMap<CallbackKey, Task2> getCallbacks(FrameDispatcher target) {
        return target.callbacks;
    }

    public static FrameListener setFrameListener(FrameDispatcher target, FrameListener newValue) {
        target.frameListener = newValue;
        return newValue;
    }

    public static HashMap<CallbackKey, Task2> copyCallbacks(FrameDispatcher target) {
        return new HashMap<>(target.callbacks);
    }

    public static Choreographer.FrameCallback getFrameCallback(FrameDispatcher from) {
        return from.frameCallback;
    }

    public static boolean clearScheduled(FrameDispatcher from) {
        from.scheduled = false;
        return from.scheduled;
    }

    public static boolean isScheduled(FrameDispatcher from) {
        return from.scheduled;
    }

    public static Choreographer.FrameCallback setFrameCallback(FrameDispatcher target, Choreographer.FrameCallback newValue) {
        target.frameCallback = newValue;
        return newValue;
    }

    public static Handler getMainHandler(FrameDispatcher from) {
        return from.mainHandler;
    }

    public static FrameListener getFrameListener(FrameDispatcher target) {
        return target.frameListener;
    }
}
