/*
 * Holds an init error and its message so the failure can be delivered to an init listener later,
 * on whatever thread runs the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitFailureTask extends Task2 {
    private ISAdQualityInitError error;
    private ISAdQualityInitListener listener;
    private String message;

    public InitFailureTask(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null listener turns the task into a no-op, so callers need no null check of their own.
        if (listener != null) {
            listener.adQualitySdkInitFailed(error, message);
        }
    }
}
