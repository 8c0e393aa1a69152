package app.handler;

import android.app.Activity;

/**
 * The screen a pre-cache notice belongs to (TaskRunnable kind 10).
 */
public final class ContextHolder {
    public Activity activity;
}
