/*
 * Does two jobs for DownloadManageActivity, chosen by kind. Kind 0 shows or hides a tip layout
 * depending on battery optimization and notification permission. Any other kind fills the
 * activity's items list with the unfinished tasks from DownloadManager and gives that list to the
 * adapter. It then passes a flag, telling whether any listed task is running, to a runnable on the
 * UI thread.
 */
package app.action;

import android.view.View;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

import com.applovin.impl.i_zm9rp;
import com.lanlato.downloader.model.VideoTaskItem;

import java.util.ArrayList;

import app.data.DownloadManager;
import app.ui.activity.DownloadManageActivity;

public final class TaskStateRunnable implements Runnable {
    public final DownloadManageActivity activity;
    public final int kind;

    public TaskStateRunnable(DownloadManageActivity downloadManageActivity, int i) {
        this.kind = i;
        this.activity = downloadManageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DownloadManageActivity downloadManageActivity = this.activity;
                int i2 = DownloadManageActivity.DEFAULT_POSITION;
                // the tip stays hidden only while battery optimization is off and notifications are enabled
                if (((PowerManager) downloadManageActivity.getSystemService("power")).isIgnoringBatteryOptimizations(downloadManageActivity.getPackageName()) && NotificationManagerCompat.from(downloadManageActivity).areNotificationsEnabled()) {
                    downloadManageActivity.binding.contentLayout.setVisibility(View.GONE);
                    return;
                } else {
                    downloadManageActivity.binding.contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                DownloadManageActivity downloadManageActivity2 = this.activity;
                int i3 = DownloadManageActivity.DEFAULT_POSITION;
                ArrayList tasks = DownloadManager.getInstance().getTasks();
                if (!downloadManageActivity2.isFinishing()) {
                    if (tasks != null && !tasks.isEmpty()) {
                        boolean z = false;
                        for (int i4 = 0; i4 < tasks.size(); i4++) {
                            VideoTaskItem videoTaskItem = (VideoTaskItem) tasks.get(i4);
                            // Completed tasks are skipped, and z becomes true if any unfinished
                            // task is running. For example, tasks [done, running, paused] add two
                            // items and set z to true.
                            if (!videoTaskItem.isCompleted()) {
                                String name = ((VideoTaskItem) tasks.get(i4)).mName;
                                ((VideoTaskItem) tasks.get(i4)).getTaskState();
                                // Tasks are appended to whatever items already holds.
                                ArrayList arrayList = downloadManageActivity2.items;
                                arrayList.add(videoTaskItem);
                                if (videoTaskItem.isRunningTask()) {
                                    z = true;
                                }
                            }
                        }
                        // The adapter gets the same list object as items, not a copy.
                        downloadManageActivity2.adapter.i_rmz9p = downloadManageActivity2.items;
                        // The running flag and the activity go to a kind-4 runnable posted with
                        // runOnUiThread.
                        downloadManageActivity2.runOnUiThread(new i_zm9rp(downloadManageActivity2, z, 4));
                        return;
                    }
                    // With no tasks at all, only the empty view is shown; items and the adapter
                    // stay as they were.
                    downloadManageActivity2.binding.emptyView.showEmpty(0, "无正在下载视频");
                    return;
                }
                return;
        }
    }
}
