package runner;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.ArrayList;

import app.ui.activity.DownloadManageActivity;

/**
 * Runs on the UI thread. Kind 8: redraws the row of DownloadManageActivity's list whose task has
 * the item's url, with the item's latest state.
 */
public final class TaskItemRunnable implements Runnable {
    public final Object target;
    public final Object item;
    public final int kind;

    public TaskItemRunnable(Object target, boolean flag, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        DownloadManageActivity activity = (DownloadManageActivity) target;
        VideoTaskItem task = (VideoTaskItem) item;
        ArrayList list = activity.adapter.i_rmz9p;
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            VideoTaskItem row = (VideoTaskItem) list.get(i);
            if (row != null && row.getUrl().equals(task.getUrl())) {
                list.set(i, task);
                activity.adapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
