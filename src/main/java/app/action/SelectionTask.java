/*
 * Fills the download grid of VideoDetailActivity in two passes over one shared list. Mode 0 marks
 * each ArticleModel whose url matches a task in DownloadManager's list, then posts a mode 1 copy
 * of itself to the activity's mainHandler. Mode 1 runs the view work on that handler, building a
 * SpeedListAdapter over the same list and attaching it to rvDownload. The list is changed in
 * place, so mode 1 sees the flags set in mode 0.
 */
package app.action;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.List;

import app.data.DownloadManager;
import app.speed.dialog.SpeedListAdapter;
import z.ju.ma.model.ArticleModel;
import z.ju.ma.ui.activity.VideoDetailActivity;

public final class SelectionTask implements Runnable {

    public final VideoDetailActivity activity;
    public final List items;
    public final int mode;

    public SelectionTask(VideoDetailActivity activity, List items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // 标记已在下载列表中的条目
                List<VideoTaskItem> taskItems = DownloadManager.getInstance().getTasks();
                // With no tasks nothing is marked, but the list is still posted for display.
                if (taskItems != null && !taskItems.isEmpty()) {
                    for (int i = 0; i < items.size(); i++) {
                        ArticleModel model = (ArticleModel) items.get(i);
                        if (model == null) continue;
                        // The inner loop stops at the first matching task. A model with a null url
                        // is never marked, and no flag is ever cleared here.
                        for (int j = 0; j < taskItems.size(); j++) {
                            VideoTaskItem taskItem = taskItems.get(j);
                            if (taskItem == null) continue;
                            if (model.url != null && model.url.equals(taskItem.getUrl())) {
                                model.isSelect = true;
                                break;
                            }
                        }
                    }
                }
                activity.mainHandler.post(new SelectionTask(activity, items, 1));
                break;
            default:
                // Skipped when the activity is finishing, leaving any earlier adapter in place.
                if (!activity.isFinishing()) {
                    activity.downloadAdapter = new SpeedListAdapter(items);
                    // The adapter's host is PermissionCallback mode 1, which is the
                    // permission-then-download path.
                    activity.downloadAdapter.host = new PermissionCallback(activity, 1);
                    // Three columns when the detail's class_a equals "综艺", five otherwise. Because
                    // the literal is on the left, a null class_a also gives five.
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, "综艺".equals(activity.detail.class_a) ? 3 : 5);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    activity.binding.rvDownload.setLayoutManager(layoutManager);
                    activity.binding.rvDownload.setAdapter(activity.downloadAdapter);
                }
                break;
        }
    }
}
