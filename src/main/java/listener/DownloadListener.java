package listener;

import androidx.localbroadcastmanager.content.i_rmzp9_2;

import com.lanlato.cache.downloader.model.CacheTaskItem;

import app.config.DownloadManager;

/**
 * A cache task's link to its queue: target is the task, extra the queue (app.config.DownloadManager).
 * Kind 18 reports the task's start: state 2, message 3 on the queue's handler.
 */
public final class DownloadListener {
    public final Object extra;
    public final Object target;
    public final int kind;

    /**
     * The boolean argument is not used.
     */
    public DownloadListener(Object extra, boolean ignored, Object target, int kind) {
        this.extra = extra;
        this.target = target;
        this.kind = kind;
    }

    public void onPrepare() {
        if (kind == 18) {
            CacheTaskItem item = (CacheTaskItem) target;
            item.state = 2;
            ((i_rmzp9_2) ((DownloadManager) extra).handler).obtainMessage(3, item).sendToTarget();
        }
    }

    /**
     * The task's progress: state 3 (running) and message 4 on the queue's handler, which hands the
     * item to the queue's listeners.
     */
    public void updateProgress(float percent, long bytes, int doneSegments, int totalSegments, float speed) {
        CacheTaskItem item = (CacheTaskItem) target;
        item.state = 3;
        ((i_rmzp9_2) ((DownloadManager) extra).handler).obtainMessage(4, item).sendToTarget();
    }
}
