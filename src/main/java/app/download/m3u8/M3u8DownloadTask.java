package app.download.m3u8;

import android.text.TextUtils;

import com.lanlato.cache.downloader.m3u8.M3U8;
import com.lanlato.cache.downloader.model.CacheTaskItem;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import androidx.localbroadcastmanager.content.i_rmzp9_2;
import app.config.DownloadManager;
import app.download.executor.TaskConfig;
import app.holder.TypedHolder;
import app.media.segment.SegmentItem;
import app.util4.CacheUtils;

/**
 * The cache download of an m3u8 playlist: DownloadWorker fetches the segments (and their keys) in
 * parallel into saveDir, then createLocalFile writes "name_local.m3u8" over the local files and
 * finish reports the task done to its queue.
 */
public final class M3u8DownloadTask extends DownloadTask {
    public final Object lock = new Object();
    public final M3U8 m3u8;
    public final List<SegmentItem> segments;
    public final int segmentCount;
    public final AtomicLong downloadedBytes = new AtomicLong(0);
    public final AtomicInteger completedSegments = new AtomicInteger(0);
    /** Counts the segment fetches that failed; thresholdMap keeps their messages. */
    public final AtomicInteger downloadedSegments = new AtomicInteger(0);
    public final ConcurrentHashMap<String, String> thresholdMap = new ConcurrentHashMap<>();
    /** Set while the task may still build its local file; a cancel or stop clears it. */
    public final AtomicBoolean fileCreatePending = new AtomicBoolean(true);
    /** Set once the queue has started the task's timer and workers, so a second start does nothing. */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public long finalBytes;
    /** The progress timer's last measured speed in bytes per second, and the time of its sample. */
    public float speed;
    public long lastSpeedTime;
    /** Set once createLocalFile has written the local playlist. */
    public volatile boolean finished;
    public String fileName;
    /** The once-a-second progress timer the queue starts (helper.TimerTaskRunner kind 4). */
    public Timer progressTimer;

    @SuppressWarnings("unchecked")
    public M3u8DownloadTask(CacheTaskItem item, M3U8 m3u8) {
        super(item);
        this.m3u8 = m3u8;
        this.segments = m3u8.i_mrp9z == null ? new ArrayList<>() : (List<SegmentItem>) m3u8.i_mrp9z;
        this.segmentCount = segments.size();
    }

    /** Called from the base constructor: the task's directory under the cache root. */
    @Override
    public void prepare() {
        localPath = CacheUtils.resolveFileName(taskItem, null, false);
        saveDir = new File(((TaskConfig) DownloadManager.getInstance().config).errorMessage, localPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        taskItem.userAgent = saveDir.getAbsolutePath();
    }

    @Override
    public void stop() {
        new DownloadWorker(this, 1).start();
    }

    @Override
    public void pause() {
        new DownloadWorker(this, 2).start();
    }

    /** Stops the progress timer. */
    public void cleanup() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Fetches url into file (through a ".tmp" file). A fetched segment file is counted as
     * downloaded; a failure is counted in downloadedSegments and thrown.
     */
    public void downloadByHttpUrl(SegmentItem segment, File file, String url) throws Exception {
        try {
            TypedHolder.getInstance().saveTo(url, "get", CacheUtils.parseExtras(taskItem), file, () -> true);
        } catch (Exception e) {
            downloadedSegments.incrementAndGet();
            thresholdMap.put(String.valueOf(e.getMessage()), url);
            throw e;
        }
        if (url.equals(segment.url)) {
            segment.fileSize = file.length();
            segment.downloaded = true;
            downloadedBytes.addAndGet(segment.fileSize);
            completedSegments.incrementAndGet();
        }
    }

    /**
     * Writes "name_local.m3u8" in the task's directory over the local segment and key files; the
     * task item then points at it.
     */
    public static void createLocalFile(M3u8DownloadTask task) throws Exception {
        File local = new File(task.saveDir, task.localPath + "_local.m3u8");
        float maxDuration = 0;
        for (SegmentItem segment : task.segments) {
            maxDuration = Math.max(maxDuration, segment.duration);
        }
        try (FileWriter writer = new FileWriter(local)) {
            writer.write("#EXTM3U\n#EXT-X-VERSION:" + task.m3u8.i_mzrp9 + "\n");
            writer.write("#EXT-X-MEDIA-SEQUENCE:0\n");
            writer.write("#EXT-X-TARGETDURATION:" + (int) Math.ceil(maxDuration) + "\n");
            for (SegmentItem segment : task.segments) {
                if (segment.hasKey && !TextUtils.isEmpty(segment.keyUrl)) {
                    writer.write("#EXT-X-KEY:METHOD=AES-128,URI=\"" + segment.keyName() + "\"\n");
                }
                writer.write("#EXTINF:" + segment.duration + ",\n" + segment.getFileName() + "\n");
            }
            writer.write("#EXT-X-ENDLIST\n");
        }
        task.taskItem.localFile = local.getAbsolutePath();
        task.finished = true;
    }

    /** Reports the task done: state 5, message 6 on its queue's handler. */
    public void finish() {
        cleanup();
        fileCreatePending.set(false);
        if (request != null) {
            CacheTaskItem item = (CacheTaskItem) request.target;
            item.state = 5;
            item.localFile = taskItem.localFile;
            DownloadManager dm = (DownloadManager) request.extra;
            ((ConcurrentHashMap) dm.runningTasks).remove(item.url);
            ((i_rmzp9_2) dm.handler).obtainMessage(6, item).sendToTarget();
        }
    }
}
