package app.download2;

import android.text.TextUtils;

import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.lanlato.downloader.model.VideoTaskItem;

import app.download.executor.DownloadCallback;
import app.holder.TypedHolder;
import app.media.DownloadTaskHolder;
import app.util.AppUtils;

import okhttp3.Call;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plain-file download of one task item: start() requests the url and hands the first response to
 * startDownload, which either streams it or splits the file into segments; each segment is
 * requested with a Range header by downloadRange and written by handleResponse, resuming from the
 * offset its position file records. Progress goes to the task's DownloadTaskHolder.
 */
public abstract class BaseDownloadTask {
    /** The task item: a VideoTaskItem or a CacheTaskItem. */
    public final Object item;
    /** The DownloadTaskHolder that receives progress and completion. */
    public final Object holder;
    /** Tag of this task's requests (its url), so a pause can cancel them. */
    public final String tag;
    public String fileName;
    public long totalSize;
    public boolean supportsRange;
    public boolean multiThread = true;
    public volatile boolean running;
    public volatile boolean paused;
    public volatile boolean failed;
    public volatile boolean aborted;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /** Set while segments are requested with a Range header. */
    public boolean rangeRequested;
    /** Cleared by the first response that forces the fall back to one plain request. */
    public final AtomicBoolean rangeFallbackPending = new AtomicBoolean(true);
    public int retryCount;
    public int segmentCount;
    public long[] segmentProgress;
    public File[] segmentFiles;
    public Queue<DownloadBuffer> buffers = new ConcurrentLinkedQueue<>();

    public BaseDownloadTask(Object item, DownloadTaskHolder holder) {
        this.item = item;
        this.holder = holder;
        if (item instanceof VideoTaskItem) {
            VideoTaskItem videoItem = (VideoTaskItem) item;
            this.fileName = videoItem.getFileName();
            this.totalSize = videoItem.getTotalSize();
        }
        this.tag = url();
    }

    public abstract void startDownload(Response response);

    public abstract void handleResponse(long start, long end, int index, long position, Response response, int which);

    public abstract void onError(Exception e);

    public abstract void cleanup();

    public final String url() {
        if (item instanceof VideoTaskItem) {
            return ((VideoTaskItem) item).getUrl();
        }
        if (item instanceof CacheTaskItem) {
            return ((CacheTaskItem) item).url;
        }
        return null;
    }

    public final Map<String, String> headers() {
        if (item instanceof VideoTaskItem) {
            return AppUtils.parseHeaders((VideoTaskItem) item);
        }
        return null;
    }

    /**
     * Requests the whole file; the response's length and range support are read before
     * startDownload gets it.
     */
    public void start() {
        running = true;
        paused = false;
        cancelled.set(false);
        try {
            TypedHolder.getInstance().executeRequestAsync(url(), tag, headers(), new DownloadCallback() {
                @Override
                public void onSuccess2(Response response) {
                    if (!response.isSuccessful()) {
                        AppUtils.closeQuietly(response.body());
                        onError(new Exception("download server error: " + response.code()));
                        return;
                    }
                    long length = response.body() != null ? response.body().contentLength() : -1;
                    if (length > 0) {
                        totalSize = length;
                    }
                    supportsRange = response.code() == 206 || "bytes".equalsIgnoreCase(response.header("Accept-Ranges"));
                    startDownload(response);
                }

                @Override
                public void onFailure(Exception e) {
                    onError(e);
                }
            });
        } catch (IOException e) {
            onError(e);
        }
    }

    /** Stops reading: running segments return at their next read and this task's calls are cancelled. */
    public void pause(String url) {
        paused = true;
        running = false;
        cancelled.set(true);
        TypedHolder.getInstance().cancel(url == null ? tag : url);
    }

    /** Forwards progress (bytes done, total) to the holder; flag asks for a throttled report. */
    public void updateProgress(long done, long total, boolean flag) {
        if (holder != null) {
            ((DownloadTaskHolder) holder).updateProgress(done, total, flag);
        }
    }

    /**
     * Requests bytes start..end of segment index, resuming from the offset the segment's position
     * file holds; start and end 0 ask for the whole file in one plain request.
     */
    public void downloadRange(int index, long start, long end) {
        long position = start;
        File positionFile = positionFile(index);
        if (start == 0 && end == 0) {
            positionFile = null;
        } else if (positionFile != null && positionFile.exists()) {
            try (RandomAccessFile in = new RandomAccessFile(positionFile, "r")) {
                byte[] bytes = new byte[(int) in.length()];
                in.readFully(bytes);
                String saved = new String(bytes, StandardCharsets.UTF_8).trim();
                if (!TextUtils.isEmpty(saved)) {
                    long offset = Long.parseLong(saved);
                    if (offset > start && (end <= 0 || offset <= end)) {
                        position = offset;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (segmentFiles != null && index < segmentFiles.length) {
            segmentFiles[index] = positionFile;
        }
        Map<String, String> headers = headers();
        if (position > 0 || end > 0) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put("Range", "bytes=" + position + "-" + (end > 0 ? String.valueOf(end) : ""));
            rangeRequested = true;
        } else {
            rangeRequested = false;
        }
        try {
            TypedHolder.getInstance().executeRequestAsync(url(), tag, headers,
                    new RangeDownloadCallback(this, start, end, index, position, 0));
        } catch (IOException e) {
            handleResponseError(start, end, index, e, 0, -1);
        }
    }

    /** The file that records how far segment index got, beside the download. */
    public File positionFile(int index) {
        String dir = null;
        if (item instanceof VideoTaskItem) {
            dir = ((VideoTaskItem) item).getSaveDir();
        } else if (item instanceof CacheTaskItem) {
            dir = ((CacheTaskItem) item).saveDir;
        }
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(dir, fileName + "_" + index + ".position");
    }

    /**
     * A failed segment is requested again from its recorded offset until retryCount reaches 3;
     * then the task fails.
     */
    public void handleResponseError(long start, long end, int index, Exception e, int which, int code) {
        if (failed || paused || cancelled.get()) {
            return;
        }
        if (retryCount < 3) {
            retryCount++;
            downloadRange(index, start, end);
        } else {
            aborted = true;
            onError(new Exception("download segment " + index + " failed, code=" + code + ": " + e.getMessage()));
        }
    }

    /** A 416 reply: the ranges don't fit the file, so it is fetched again in one plain request. */
    public void onRangeNotSatisfiable(Exception e) {
        synchronized (rangeFallbackPending) {
            if (!rangeFallbackPending.get()) {
                return;
            }
            rangeFallbackPending.set(false);
        }
        e.printStackTrace();
        if (segmentFiles != null) {
            for (File file : segmentFiles) {
                if (file != null) {
                    file.delete();
                }
            }
        }
        segmentCount = 1;
        segmentProgress = new long[1];
        segmentFiles = new File[1];
        downloadRange(0, 0L, 0L);
    }
}
