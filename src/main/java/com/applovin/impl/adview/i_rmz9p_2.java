package com.applovin.impl.adview;

import android.os.Handler;
import android.os.Looper;

import app.action.TaskLoadRunnable;
import app.action.VideoTaskLoader;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.PlayerPagerActivity;

/**
 * The app's delayed list step, run on the UI thread once a loader has read its tasks: after the
 * given delay it runs the loader's second step, which hides the loading view and fills the list.
 * Type 6 is the offline task list, type 7 the player pager.
 */
public final class i_rmz9p_2 implements Runnable {
    public final int delay;
    public final int type;
    public final Object target;

    public i_rmz9p_2(int delay, int type, Object target) {
        this.delay = delay;
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (type == 6) {
            handler.postDelayed(new VideoTaskLoader((OfflineTaskActivity) target, 1), delay);
        } else {
            handler.postDelayed(new TaskLoadRunnable((PlayerPagerActivity) target, 1), delay);
        }
    }
}
