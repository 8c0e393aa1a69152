/*
 * Base class for downloading one cache item: it holds the item, progress counters, worker pool and
 * save location, and its constructor runs the subclass's prepare hook. Subclasses supply prepare,
 * stop and pause, while cancel and onError are shared and report back through the listener's
 * target item and the DownloadManager stored in its extra field.
 */
package app.download.m3u8;

import com.lanlato.cache.downloader.model.CacheTaskItem;

import listener.DownloadListener;

import app.action.TaskEntry;

import app.config.DownloadManager;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

    public abstract class DownloadTask {

        public final CacheTaskItem taskItem;
        public DownloadListener request;
        public long currentBytes = 0;
        public long totalBytes = 0;  // 缓存总大小（字节）
        public long lastSpeedBytes = 0;
        public float progressPercent = 0;
        public float progressStep = 0.01f;
        public ThreadPoolExecutor executor;
        public String localPath;
        public File saveDir;

        static {
            Runtime.getRuntime().availableProcessors();
        }

        public DownloadTask(CacheTaskItem item) {
            taskItem = item ;
            // prepare runs inside the base constructor, before any subclass field initializers, so
            // an override must not rely on the subclass's own fields being set yet.
            prepare();
        }
        public abstract void prepare();
        public abstract void stop();
        public abstract void pause();
        public final void cancel() {
            if(request != null){
                CacheTaskItem item = (CacheTaskItem) request.target;
                // Items in state 5 or 6 are left untouched; any other state is set to 7 and the
                // item is hidden.
                if (!(item.state == 6 || item.state == 5)) {
                    item.state = 7;
                    item.hidden = true;
                    // The manager's handler is sent message 5 carrying the item, and any queued
                    // message 4 is removed.
                    DownloadManager dm = (DownloadManager) request.extra;
                    ((androidx.localbroadcastmanager.content.i_rmzp9_2) dm.handler).obtainMessage(5, item).sendToTarget();
                    ((androidx.localbroadcastmanager.content.i_rmzp9_2) dm.handler).removeMessages(4);
                    TaskEntry entry = (TaskEntry) ((ConcurrentHashMap) dm.pendingTasks).get(item.url);
                }

            }
        }

        public final void onError(Exception exception){
            if(request != null){
                // The cause is wrapped with a fixed prefix, so only its message carries over, not
                // its type or stack trace.
                exception = new Exception("VideoDownloadManager: startDownloadTask: " + exception.getMessage());
                CacheTaskItem item = (CacheTaskItem) request.target;
                DownloadManager.handleError((DownloadManager) request.extra, item, exception);
            }
        }
    }
