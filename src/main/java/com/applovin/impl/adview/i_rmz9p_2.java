package com.applovin.impl.adview;

import android.os.Handler;
import android.os.Looper;

import app.action.TaskLoadRunnable;
import app.action.VideoTaskLoader;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.PlayerPagerActivity;
import app.ui.activity.SplashActivity;

/**
 * The app's delayed list step, run on the UI thread once a loader has read its tasks: after the
 * given delay it runs the loader's second step, which hides the loading view and fills the list.
 * Type 6 is the offline task list, type 7 the player pager. Type 8 is the splash countdown: it
 * shows the given count (delay holds it) in the splash's start text.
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

    public i_rmz9p_2(int countdown, SplashActivity splash) {
        this(countdown, 8, splash);
    }

    @Override
    public final void run() {
        if (type == 8) {
            ((SplashActivity) target).binding.tvStart.setText(String.valueOf(delay));
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        if (type == 6) {
            handler.postDelayed(new VideoTaskLoader((OfflineTaskActivity) target, 1), delay);
        } else {
            handler.postDelayed(new TaskLoadRunnable((PlayerPagerActivity) target, 1), delay);
        }
    }
}
