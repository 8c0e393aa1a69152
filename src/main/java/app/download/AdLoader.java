package app.download;

import android.text.TextUtils;

import com.lanlato.downloader.m3u8.M3U8;
import com.lanlato.downloader.model.VideoTaskItem;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import app.holder.TypedHolder;
import app.media.hls.Chunk;

/**
 * The m3u8 download task: the segments (chunks) of a parsed playlist are fetched in parallel into
 * the task's save directory by TaskWorker; when all are there, the local playlist (local.m3u8,
 * with the AES-128 key saved beside it as local.key) is written and the task reported done.
 */
public final class AdLoader extends BaseDownloadTask {
    public final Object lock = new Object();
    public final M3U8 m3u8;
    public final List chunks;
    public final int chunkCount;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicLong downloadedBytes = new AtomicLong(0);
    public final AtomicInteger finishedChunks = new AtomicInteger(0);
    public final AtomicInteger failedCount = new AtomicInteger(0);
    /** The pool of the retry pass. */
    public ExecutorService completedParts;
    public long totalBytes;
    /** Progress is reported only while this is set; stopWorkers clears it. */
    public volatile boolean reporting;
    private long lastReportTime;
    private long lastReportBytes;

    public AdLoader(VideoTaskItem item, M3U8 m3u8) {
        super(item);
        this.m3u8 = m3u8;
        this.chunks = m3u8.chunks;
        this.chunkCount = m3u8.chunks.size();
    }

    @Override
    public void prepare() {
        saveDir = new File(taskItem.getSaveDir());
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
    }

    @Override
    public void start() {
        running.set(true);
        reporting = true;
        finishedChunks.set(0);
        failedCount.set(0);
        downloadedBytes.set(0);
        startTime = System.currentTimeMillis();
        lastReportTime = startTime;
        executor = new ThreadPoolExecutor(threadCount, threadCount, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new TaskWorker(this, 0).start();
    }

    @Override
    public void pause() {
        new TaskWorker(this, 1).start();
    }

    @Override
    public void cancel() {
        new TaskWorker(this, 2).start();
    }

    public void stopWorkers() {
        reporting = false;
    }

    /**
     * Fetches one segment (and its init section) unless it is already on disk. A failure counts in
     * failedCount; TaskWorker retries the missing ones.
     */
    public void downloadChunk(Chunk chunk) {
        if (!running.get()) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(chunk.initUri)) {
                File initFile = new File(saveDir, chunk.initFileName());
                if (!initFile.exists() || initFile.length() == 0) {
                    save(chunk.initUri, initFile);
                }
            }
            File file = new File(saveDir, chunk.videoFileName());
            long size = save(chunk.videoUri, file);
            chunk.bitrate = size;
            chunk.isDefault = true;
            downloadedBytes.addAndGet(size);
            finishedChunks.incrementAndGet();
            reportProgress();
        } catch (Exception e) {
            failedCount.incrementAndGet();
        }
    }

    /** The cover image of the task, fetched into file. */
    public void downloadCover(File file) {
        if (!TextUtils.isEmpty(taskItem.getCoverUrl())) {
            downloadCover(file, taskItem.getCoverUrl());
        }
    }

    private long save(String url, File file) throws Exception {
        return save(url, file, running::get);
    }

    private long save(String url, File file, BooleanSupplier keepGoing) throws Exception {
        String method = "post".equalsIgnoreCase(taskItem.method) ? "post" : "get";
        return TypedHolder.getInstance().saveTo(url, method, null, file, keepGoing);
    }

    private void reportProgress() {
        synchronized (lock) {
            if (!reporting || listener == null) {
                return;
            }
            long now = System.currentTimeMillis();
            long bytes = downloadedBytes.get();
            float speed = now > lastReportTime ? (bytes - lastReportBytes) * 1000f / (now - lastReportTime) : 0f;
            lastReportTime = now;
            lastReportBytes = bytes;
            progress = speed;
            listener.updateSegmentProgress(finishedChunks.get() * 100f / chunkCount, bytes, finishedChunks.get(), chunkCount, speed);
        }
    }

    /**
     * Writes local.m3u8 over the segment files in the save directory; an AES-128 key is fetched to
     * local.key and named by the playlist. The task item then points at the local playlist.
     */
    public static void createLocalFile(AdLoader task) throws Exception {
        M3U8 m3u8 = task.m3u8;
        File local = new File(task.saveDir, "local.m3u8");
        try (FileWriter writer = new FileWriter(local)) {
            writer.write("#EXTM3U\n#EXT-X-VERSION:" + m3u8.version + "\n");
            writer.write("#EXT-X-MEDIA-SEQUENCE:" + m3u8.mediaSequence + "\n");
            writer.write("#EXT-X-TARGETDURATION:" + (int) Math.ceil(m3u8.targetDuration) + "\n");
            if (m3u8.keyMethod != null && !"NONE".equals(m3u8.keyMethod) && m3u8.keyUri != null) {
                File keyFile = new File(task.saveDir, "local.key");
                if (!keyFile.exists() || keyFile.length() == 0) {
                    // The worker has already cleared running when it writes the local playlist.
                    task.save(m3u8.keyUri, keyFile, () -> true);
                }
                writer.write("#EXT-X-KEY:METHOD=" + m3u8.keyMethod + ",URI=\"" + keyFile.getName() + "\""
                        + (m3u8.keyIv == null ? "" : ",IV=" + m3u8.keyIv) + "\n");
            }
            for (int i = 0; i < task.chunkCount; i++) {
                Chunk chunk = (Chunk) task.chunks.get(i);
                if (!TextUtils.isEmpty(chunk.initUri)) {
                    writer.write("#EXT-X-MAP:URI=\"" + chunk.initFileName() + "\"\n");
                }
                writer.write("#EXTINF:" + chunk.duration + ",\n" + chunk.videoFileName() + "\n");
            }
            writer.write("#EXT-X-ENDLIST\n");
        }
        task.taskItem.mM3u8FilePath = local.getAbsolutePath();
        task.taskItem.setFilePath(local.getAbsolutePath());
    }

    public static void notifyError(AdLoader task, Exception e) {
        task.running.set(false);
        if (task.listener != null) {
            task.listener.onStartError(e);
        }
    }

    public void notifyDone() {
        if (listener != null) {
            listener.onTaskCompleted(totalBytes);
        }
    }
}
