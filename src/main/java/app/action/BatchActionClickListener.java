/*
 * Handles the clicks of the download-management screen's toolbar controls. One listener class
 * serves several buttons, and the kind value given at construction tells them apart. Each branch
 * reads or changes state held on the DownloadManageActivity: its selection flag, edit mode,
 * adapter list and all-tasks state. Task work goes to the DownloadManager singleton. A delete
 * removes the selected tasks from the adapter list and from the manager right away, then posts a
 * TaskRunnable carrying the removed items to the activity's handler.
 */
package app.action;

import android.view.View;

import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.material.internal.i_rz9pm_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.data.DownloadManager;
import app.download.tasks.TaskRunnable;
import app.ui.activity.DownloadManageActivity;

public final class BatchActionClickListener implements View.OnClickListener {
    public final DownloadManageActivity activity;
    /**
     * Chooses the branch: 0 toggles select-all, 1 deletes the selected items, 2 flips edit mode
     * and 3 closes the screen. Any other value starts or cancels every listed task.
     */
    public final int kind;

    public BatchActionClickListener(DownloadManageActivity downloadManageActivity, int i) {
        this.kind = i;
        this.activity = downloadManageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DownloadManageActivity downloadManageActivity = this.activity;
                // allSelected remembers the toggle's state. Each click flips it and sets the
                // subtitle to the caption for the action the next click will perform.
                if (!downloadManageActivity.allSelected) {
                    downloadManageActivity.adapter.i_rmz9p(true);
                    downloadManageActivity.allSelected = true;
                    downloadManageActivity.binding.subtitleText.setText("取消全选");
                } else {
                    downloadManageActivity.adapter.i_rmz9p(false);
                    downloadManageActivity.allSelected = false;
                    downloadManageActivity.binding.subtitleText.setText("全选");
                }
                // Runs after either branch so the delete button reflects the new selection.
                DownloadManageActivity.updateDeleteButton(downloadManageActivity);
                return;
            case 1:
                DownloadManageActivity downloadManageActivity2 = this.activity;
                int i = DownloadManageActivity.DEFAULT_POSITION;
                downloadManageActivity2.showDeleteDialog();
                // Edit mode is forced off before toggleEditMode, so the screen leaves edit mode
                // after a delete whatever its earlier state.
                downloadManageActivity2.editMode = false;
                downloadManageActivity2.toggleEditMode();
                ArrayList items = downloadManageActivity2.adapter.i_rmz9p;
                Iterator it = items.iterator();
                ArrayList arrayList = new ArrayList();
                // Removal goes through the iterator so the list can shrink while it is walked. For
                // example, with A and B selected in [A, B, C], the loop removes A, then B, and
                // ends with the list [C] and arrayList [A, B].
                while (it.hasNext()) {
                    VideoTaskItem videoTaskItem = (VideoTaskItem) it.next();
                    if (videoTaskItem.isSelect) {
                        arrayList.add(videoTaskItem);
                        it.remove();
                        items.size();
                        DownloadManager.getInstance().remove(videoTaskItem);
                        i_rz9pm_2 adapter = downloadManageActivity2.adapter;
                        adapter.i_rmz9p = items;
                        adapter.notifyDataSetChanged();
                        downloadManageActivity2.adapter.getItemCount();
                        // The empty view appears as soon as the last item has been removed.
                        if (items.size() == 0) {
                            downloadManageActivity2.binding.emptyView.showEmpty(0, "无正在下载视频");
                        }
                    }
                }
                // The removed items are handed on as one batch after the loop. The runnable runs
                // later on the handler's thread, after onClick has returned.
                downloadManageActivity2.handler.post(new TaskRunnable(downloadManageActivity2, 19, arrayList));
                return;
            case 2:
                DownloadManageActivity downloadManageActivity3 = this.activity;
                downloadManageActivity3.editMode = !downloadManageActivity3.editMode;
                downloadManageActivity3.toggleEditMode();
                return;
            case 3:
                this.activity.finish();
                return;
            default:
                DownloadManageActivity downloadManageActivity4 = this.activity;
                ArrayList items2 = downloadManageActivity4.adapter.i_rmz9p;
                // When allTasksState is 1, this click cancels each task by its URL and records 0.
                // Otherwise it starts each task and records 1, so repeated clicks alternate
                // between the two.
                if (downloadManageActivity4.allTasksState == 1) {
                    for (int i2 = 0; i2 < items2.size(); i2++) {
                        VideoTaskItem videoTaskItem2 = (VideoTaskItem) items2.get(i2);
                        DownloadManager instance = DownloadManager.getInstance();
                        instance.cancelByUrl(videoTaskItem2.getUrl());
                    }
                    downloadManageActivity4.setAllState(0);
                    return;
                }
                for (int i3 = 0; i3 < items2.size(); i3++) {
                    VideoTaskItem videoTaskItem3 = (VideoTaskItem) items2.get(i3);
                    DownloadManager instance2 = DownloadManager.getInstance();
                    instance2.start(downloadManageActivity4, videoTaskItem3);
                }
                downloadManageActivity4.setAllState(1);
                return;
        }
    }
}
