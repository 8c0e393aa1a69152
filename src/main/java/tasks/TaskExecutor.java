package tasks;

import app.util2.AppUtils;
import helper.TimerTaskRunner;
import yingshidaquan.non_market.R;
import z.ju.ma.ui.activity.VideoDetailActivity;

/**
 * UI-thread step of helper.TimerTaskRunner's default kind (VideoDetailActivity): the source has
 * not started playing within 30 ticks, so the page says so and changes to the next source, as
 * VideoDetailActivity.playUrl does for an unplayable url.
 */
public final class TaskExecutor implements Runnable {
    public final TimerTaskRunner runner;
    public final int kind;

    public TaskExecutor(TimerTaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoDetailActivity activity = (VideoDetailActivity) runner.target;
        if (activity.isFinishing()) {
            return;
        }
        AppUtils.showToast(activity.getString(R.string.aoto_change_source));
        activity.changeSource(activity.getSourceIndex() + 1);
    }
}
