/*
 * Updates an OfflineTaskActivity, found through holder.target, for one VideoTaskItem, and does
 * nothing if the activity is finishing or destroyed. Kind 0 writes the task's percentage into the
 * edit dialog while it is showing. Any other kind, if the item equals selectedTask, shows a
 * repair-success toast and dismisses the edit dialog.
 */
package app.action;

import com.lanlato.downloader.model.VideoTaskItem;

import yingshidaquan.non_market.R;

import app.ui.activity.OfflineTaskActivity;
import app.util2.AppUtils;

/**
 * Updates the download page for a task: progress text (kind 0) or a successful repair.
 */
public final class TaskProgressRunnable implements Runnable {

    public final int kind;
    public final ItemEventDispatcher holder;
    public final VideoTaskItem item;

    public TaskProgressRunnable(ItemEventDispatcher holder, VideoTaskItem item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                OfflineTaskActivity downloadActivity = (OfflineTaskActivity) holder.target;
                // The runnable can arrive after the activity has gone, so it returns before
                // touching any dialog.
                if (downloadActivity.isFinishing() || downloadActivity.isDestroyed()) {
                    return;
                }
                if (downloadActivity.editDialog != null && downloadActivity.editDialog.isShowing()) {
                    // The text is getPercentString() with "%" appended, and it is written only
                    // while the dialog is showing.
                    downloadActivity.editDialog.setMessage(item.getPercentString() + "%");
                }
                break;
            default:
                OfflineTaskActivity downloadActivit = (OfflineTaskActivity) holder.target;
                if (downloadActivit.isFinishing() || downloadActivit.isDestroyed()) {
                    return;
                }
                // A null selectedTask, or one that is not equal to item, leaves the screen
                // unchanged.
                if (downloadActivit.selectedTask != null && downloadActivit.selectedTask.equals(item)) {
                    AppUtils.showToast(downloadActivit.getString(R.string.fix_suc));
                    downloadActivit.dismissEditDialog();
                }
                break;
        }
    }

}
