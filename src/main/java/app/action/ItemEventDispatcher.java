/*
 * Routes download-task callbacks to one of three screens picked by kind, casting the stored
 * activity to that screen's class. Most events just redraw a row through the screen's static
 * update method. Progress redraws on the list and manage screens are throttled to about one per
 * second, and the offline screen reacts only to its selected task. Completion and error handling
 * also post UI work or a background job, and report some outcomes through AppUtils.reportError.
 */
package app.action;

import com.lanlato.downloader.model.VideoTaskItem;

import app.net.BackgroundExecutor;
import player.download.SegmentTask;
import app.util4.AppUtils;
import app.ui.tasks.TaskRunnable;

import yingshidaquan.non_market.R;

import app.ui.activity.BaseActivity;
import app.ui.activity.DownloadManageActivity;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.TaskListActivity;

/** Forwards download task events to the activity selected by {@code kind}. */
public final class ItemEventDispatcher {
    public final int kind;
    public final BaseActivity target;

    /**
     * The kind picks the activity type: 0 is OfflineTaskActivity, 1 is TaskListActivity, and 2
     * is DownloadManageActivity. Handlers cast target without checking, so a mismatched pair
     * throws ClassCastException on the first event that casts.
     */
    public ItemEventDispatcher(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    public void onItemChanged(VideoTaskItem videoTaskItem) {
        BaseActivity baseActivity = this.target;
        // Kind 0 ignores this event; kinds 1 and 2 redraw the item's row.
        switch (this.kind) {
            case 1:
                TaskListActivity.updateTaskOnUi((TaskListActivity) baseActivity, videoTaskItem);
                return;
            case 2:
                String str = videoTaskItem.mName;
                DownloadManageActivity.updateTaskItem((DownloadManageActivity) baseActivity, videoTaskItem);
                return;
            default:
                return;
        }
    }

    /**
     * Routed the same way as onItemChanged.
     */
    public void onItemAdded(VideoTaskItem videoTaskItem) {
        BaseActivity baseActivity = this.target;
        switch (this.kind) {
            case 1:
                TaskListActivity.updateTaskOnUi((TaskListActivity) baseActivity, videoTaskItem);
                return;
            case 2:
                String str = videoTaskItem.mName;
                videoTaskItem.getUrl();
                DownloadManageActivity.updateTaskItem((DownloadManageActivity) baseActivity, videoTaskItem);
                return;
            default:
                return;
        }
    }

    public void onItemPaused(VideoTaskItem videoTaskItem) {
        BaseActivity baseActivity = this.target;
        switch (this.kind) {
            case 1:
                TaskListActivity.updateTaskOnUi((TaskListActivity) baseActivity, videoTaskItem);
                return;
            case 2:
                String str = videoTaskItem.mName;
                videoTaskItem.getUrl();
                DownloadManageActivity.updateTaskItem((DownloadManageActivity) baseActivity, videoTaskItem);
                return;
            default:
                return;
        }
    }

    public void onItemSelected(VideoTaskItem videoTaskItem) {
        BaseActivity baseActivity = this.target;
        switch (this.kind) {
            case 1:
                TaskListActivity.updateTaskOnUi((TaskListActivity) baseActivity, videoTaskItem);
                return;
            case 2:
                String str = videoTaskItem.mName;
                DownloadManageActivity.updateTaskItem((DownloadManageActivity) baseActivity, videoTaskItem);
                return;
            default:
                return;
        }
    }

    /**
     * Idle, queued, retry, skipped, cleared and deleted events are accepted and ignored for every
     * kind.
     */
    public final void onItemIdle(VideoTaskItem videoTaskItem) {
    }

    public final void onItemQueued(VideoTaskItem videoTaskItem) {
    }

    public final void onItemRetry(VideoTaskItem videoTaskItem) {
    }

    public final void onItemSkipped(VideoTaskItem videoTaskItem) {
    }

    /**
     * Kinds 1 and 2 throttle redraws with a timestamp kept on the screen, so only a tick more than
     * 1000 ms after the last redraw goes through. For example, with the last redraw at 5000, a
     * tick at 5800 is dropped, while one at 6001 redraws and stores 6001.
     */
    public final void onProgress(VideoTaskItem videoTaskItem) {
        BaseActivity activity2 = this.target;
        int i = 0;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                OfflineTaskActivity activity = (OfflineTaskActivity) activity2;
                VideoTaskItem videoTaskItem2 = activity.selectedTask;
                // Only the offline screen's selected task is forwarded to the UI thread, with 0
                // passed to TaskProgressRunnable; completion passes 1.
                if (videoTaskItem2 != null && videoTaskItem2.equals(videoTaskItem)) {
                    activity.runOnUiThread(new TaskProgressRunnable(this, videoTaskItem, i));
                    return;
                }
                return;
            case 1:
                long currentTimeMillis = System.currentTimeMillis();
                TaskListActivity taskListActivity = (TaskListActivity) activity2;
                if (currentTimeMillis - taskListActivity.timestamp > 1000) {
                    TaskListActivity.updateTaskOnUi(taskListActivity, videoTaskItem);
                    // The timestamp is stored only after a redraw, so dropped ticks never move it.
                    taskListActivity.timestamp = currentTimeMillis;
                    String str = taskListActivity.getClassName();
                    videoTaskItem.getPercentString();
                    videoTaskItem.getCurTs();
                    videoTaskItem.getTotalSize();
                    return;
                }
                return;
            // Any kind other than 0 and 1 is treated as the manage screen, which does nothing once
            // it is finishing.
            default:
                DownloadManageActivity downloadManageActivity = (DownloadManageActivity) activity2;
                if (downloadManageActivity.isFinishing()) {
                    return;
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - downloadManageActivity.lastUpdate > 1000) {
                    videoTaskItem.getPercentString();
                    videoTaskItem.getCurTs();
                    videoTaskItem.getTotalTs();
                    DownloadManageActivity.updateTaskItem(downloadManageActivity, videoTaskItem);
                    downloadManageActivity.lastUpdate = currentTimeMillis2;
                    // After storing the time, a SegmentTask built with this dispatcher is also
                    // posted to the UI thread.
                    downloadManageActivity.runOnUiThread(new SegmentTask(this, 9));
                    return;
                }
                return;
        }
    }

    public final void onItemCleared(VideoTaskItem videoTaskItem) {
    }

    /**
     * On completion, kind 0 posts the UI update with 1, kind 1 starts a background job on the list
     * screen, and the manage screen marks the item successful.
     */
    public final void onItemComplete(VideoTaskItem videoTaskItem) {
        int i = this.kind;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                ((OfflineTaskActivity) baseActivity).runOnUiThread(new TaskProgressRunnable(this, videoTaskItem, 1));
                return;
            case 1:
                int i2 = TaskListActivity.DEFAULT_POSITION;
                TaskListActivity taskListActivity = (TaskListActivity) baseActivity;
                BackgroundExecutor.execute(new TaskRunnable(taskListActivity, 12));
                return;
            default:
                String str = videoTaskItem.mName;
                DownloadManageActivity downloadManageActivity = (DownloadManageActivity) baseActivity;
                // isDownloadSuc guards against repeated completion callbacks, so the success
                // report and the UI runnable fire at most once per item object.
                if (downloadManageActivity.isFinishing() || videoTaskItem.isDownloadSuc) {
                    return;
                }
                videoTaskItem.isDownloadSuc = true;
                AppUtils.reportError("v2_dl_suc", null, videoTaskItem.getUrl(), null);
                downloadManageActivity.runOnUiThread(new app.task.TaskRunnable(this, false, videoTaskItem, 9));
                return;
        }
    }

    /**
     * On error, the offline screen reacts only to its selected task, the list screen redraws the
     * row, and the manage screen redraws and then inspects the exception.
     */
    public final void onItemError(VideoTaskItem t) {
        BaseActivity baseActivity = this.target;
        switch (this.kind) {
            case 0: {
                OfflineTaskActivity act = (OfflineTaskActivity) baseActivity;
                VideoTaskItem selected = act.selectedTask;
                if (selected != null && selected.equals(t))
                    act.runOnUiThread(new TaskRunnable(this, 8));
                return;
            }
            case 1:
                TaskListActivity.updateTaskOnUi((TaskListActivity) baseActivity, t);
                return;
            default:
                DownloadManageActivity act = (DownloadManageActivity) baseActivity;
                DownloadManageActivity.updateTaskItem(act, t);
                // With no exception or no message, nothing happens beyond the row redraw.
                Throwable e = t.exception;
                if (e == null) return;
                String m = e.getMessage();
                if (m == null) return;
                // The match is a case-sensitive substring check. A low-storage message shows a
                // toast instead of a report, a timeout message is neither shown nor reported, and
                // any other message is reported with the URL.
                if (m.contains("No space")) {
                    String s = act.getString(R.string.no_space);
                    app.util2.AppUtils.showToast(s);
                    return;
                } else {
                    if (!m.contains("timeout")) {
                        String url = t.getUrl();
                        AppUtils.reportError("v2_dl_error", null, url, m);
                    }
                    return;
                }
        }
    }

    public final void onItemDeleted(VideoTaskItem videoTaskItem) {
    }
}
