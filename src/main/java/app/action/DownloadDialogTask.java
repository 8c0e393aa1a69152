/*
 * Deletes one download task in two steps run by the same class. Kind 0 removes the item from the
 * DownloadManager and posts a kind-1 copy of itself to the DownloadManageActivity's handler. Kind
 * 1 takes the item off the screen and closes the loading dialog. The host DeleteListener supplies
 * the activity, which both steps cast to DownloadManageActivity.
 */
package app.action;

import com.lanlato.downloader.model.VideoTaskItem;

import app.data.DownloadManager;
import callback.DeleteListener;
import app.ui.activity.DownloadManageActivity;

public final class DownloadDialogTask implements Runnable {
    public final DeleteListener host;
    public final VideoTaskItem item;
    public final int kind;

    public DownloadDialogTask(DeleteListener downloadDialogTask2, VideoTaskItem videoTaskItem, int i) {
        this.kind = i;
        this.host = downloadDialogTask2;
        this.item = videoTaskItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeleteListener downloadDialogTask2 = this.host;
                DownloadManager.getInstance().remove(this.item);
                // back on the activity's thread once the task is removed
                ((DownloadManageActivity) downloadDialogTask2.activity).handler.post(new DownloadDialogTask(downloadDialogTask2, this.item, 1));
                return;
            default:
                DeleteListener downloadDialogTask22 = this.host;
                VideoTaskItem videoTaskItem = this.item;
                DownloadManageActivity downloadManageActivity = (DownloadManageActivity) downloadDialogTask22.activity;
                downloadManageActivity.removeTask(videoTaskItem);
                // The dialog is dismissed only if it exists and the activity is not finishing, so
                // a window that is closing is left alone.
                if (!downloadManageActivity.isFinishing() && downloadManageActivity.loadingDialog != null) {
                    downloadManageActivity.loadingDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
