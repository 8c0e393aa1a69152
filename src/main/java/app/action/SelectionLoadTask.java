/*
 * Fills the download-selection grid of a DetailActivity2 in two steps that share one list of
 * ArticleModel. Kind 0 sets isSelect on every item whose url equals the url of a task held by
 * DownloadManager. It then posts a kind 1 task with the same list to mainHandler. Kind 1 attaches
 * a SpeedListAdapter over that list, with a DetailCallback of kind 1 as host and a vertical
 * GridLayoutManager.
 */
package app.action;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.ArrayList;
import java.util.List;

import app.speed.dialog.SpeedListAdapter;
import app.data.DownloadManager;
import z.ju.ma.model.ArticleModel;
import app.ui.activity.DetailActivity2;

public final class SelectionLoadTask implements Runnable {

    public final int kind;
    public final DetailActivity2 activity;
    public final List items;

    public SelectionLoadTask(DetailActivity2 detailActivity2, List items, int type) {
        this.kind = type;
        this.activity = detailActivity2;
        this.items = items;
    }

    @Override
    public void run() {
        List items = this.items;
        DetailActivity2 activity = this.activity;
        switch (this.kind) {
            case 0:
                int i0 = DetailActivity2.DEFAULT_POSITION;
                ArrayList tasks = DownloadManager.getInstance().getTasks();
                // With a null or empty task list nothing is marked, and the list goes to kind 1
                // unchanged. Matching only ever sets isSelect to true and never clears it.
                if (tasks != null && tasks.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        ArticleModel articleModel = (ArticleModel) items.get(i);
                        if (articleModel != null) {
                            for (int j = 0; j < tasks.size(); j++) {
                                VideoTaskItem videoTaskItem = (VideoTaskItem) tasks.get(j);
                                // Items with a null url are never matched, and the inner loop
                                // stops at the first task with an equal url.
                                if (videoTaskItem != null && articleModel.url != null && articleModel.url.equals(videoTaskItem.getUrl())) {
                                    articleModel.isSelect = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                activity.mainHandler.post(new SelectionLoadTask(activity, items, 1));
                break;
            default:
                int i1 = DetailActivity2.DEFAULT_POSITION;
                // A finishing activity gets no adapter, so the marked list is dropped.
                if (activity.isFinishing()) {
                    return;
                }
                activity.downloadAdapter = new SpeedListAdapter(items);
                activity.downloadAdapter.host = new DetailCallback(activity, 1);
                // The grid has 3 columns when class_a equals the fixed category string and 5
                // otherwise.
                int spanCount = "综艺".equals(activity.videoDetail.class_a) ? 3 : 5;
                LinearLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                activity.binding.rvDownload.setLayoutManager(gridLayoutManager);
                activity.binding.rvDownload.setAdapter(activity.downloadAdapter);
                break;
        }
    }
}
