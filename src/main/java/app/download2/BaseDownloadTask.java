package app.download2;

import android.text.TextUtils;

import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.lanlato.downloader.model.VideoTaskItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.DownloadApi;
import app.download.android10.DataChunk;
import app.download.executor.DownloadCallback;
import app.media.DownloadTaskHolder;
import app.util4.CacheUtils;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base of a plain-file download: start() asks for the file (handlePublicDir) and hands the answer
 * to onStart; downloadSegment asks for one byte range (resumed from the offset kept in its progress
 * file) and hands it to downloadRange; the range data is queued as DataChunks that the task's FlushThread
 * writes at their offsets. Progress goes to the holder (a DownloadTaskHolder).
 */
public abstract class BaseDownloadTask {
    /** How often a failed range is asked for again before the task fails. */
    public static final int MAX_RANGE_RETRY = 3;

    public final Object item;
    public final Object holder;
    public final Object requestTag = new Object();
    public String fileName;
    public long totalSize;
    public boolean rangeSupported;
    public volatile boolean failed;
    public volatile boolean paused;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public int retryCount;
    public int segmentCount;
    public long[] segmentProgress;
    public File[] segmentFiles;
    public Queue<DataChunk> chunkQueue = new ConcurrentLinkedQueue<>();
    /** The writer of chunkQueue; set by the FlushThread made for this task. */
    public FlushThread chunkWriter;
    /** Set while segments are asked for with a Range header (RangeDownloadCallback). */
    public boolean rangeRequested;
    /** Cleared by the first reply that makes the task fall back to one plain request. */
    public final AtomicBoolean rangeFallbackPending = new AtomicBoolean(true);

    public BaseDownloadTask(Object item, Object holder) {
        this.item = item;
        this.holder = holder;
        if (item instanceof CacheTaskItem) {
            fileName = CacheUtils.resolveFileName((CacheTaskItem) item, null, true);
        } else if (item instanceof VideoTaskItem) {
            fileName = app.util.AppUtils.buildFileName((VideoTaskItem) item, null, true);
        }
    }

    public abstract void onStart(Response response);

    public abstract void downloadRange(long startByte, long endByte, int index, long writePos, Response response,
            int retryAttempt);

    public abstract void onError(Exception e);

    public String url() {
        if (item instanceof CacheTaskItem) {
            return ((CacheTaskItem) item).url;
        }
        return ((VideoTaskItem) item).getUrl();
    }

    public Map<String, String> headers() {
        Map<String, String> headers = null;
        if (item instanceof CacheTaskItem) {
            headers = CacheUtils.parseExtras((CacheTaskItem) item);
        } else if (item instanceof VideoTaskItem) {
            headers = app.util.AppUtils.parseHeaders((VideoTaskItem) item);
        }
        return headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    public void start() {
        handlePublicDir(url());
    }

    /**
     * Asks for the whole file; a success sets totalSize (-1 when unknown) and rangeSupported
     * before onStart reads the body. The Android 10 task asks with its own retries.
     */
    public void handlePublicDir(String url) {
        if (CacheUtils.isNotHttpUrl(url)) {
            onError(new Exception("Expected URL scheme 'http' or 'https' but no colon was found "));
            return;
        }
        DownloadApi.getInstance().download(url, requestTag, headers(), new DownloadCallback() {
            @Override
            public void onSuccess2(Response response) {
                if (!response.isSuccessful()) {
                    CacheUtils.closeQuietly(response);
                    onError(new Exception("code=" + response.code()));
                    return;
                }
                ResponseBody body = response.body();
                totalSize = body == null ? -1L : body.contentLength();
                rangeSupported = totalSize > 0 && "bytes".equalsIgnoreCase(response.header("Accept-Ranges"));
                onStart(response);
            }

            @Override
            public void onFailure(Exception e) {
                onError(e);
            }
        });
    }

    /**
     * Downloads bytes start..end (inclusive) of the file as segment index. Its progress file keeps
     * the offset written so far, so a new run resumes there.
     */
    public void downloadSegment(int index, long start, long end) {
        File dir = new File(CacheUtils.getAppContext().getCacheDir(), "segments");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File progressFile = new File(dir, fileName + "_" + index);
        segmentFiles[index] = progressFile;
        requestRange(start, end, index, 0);
    }

    private void requestRange(long start, long end, int index, int attempt) {
        long writePos = start;
        File progressFile = segmentFiles[index];
        try {
            if (progressFile.exists() && progressFile.length() > 0) {
                byte[] saved = new byte[(int) progressFile.length()];
                try (FileInputStream in = new FileInputStream(progressFile)) {
                    int read = in.read(saved);
                    long offset = Long.parseLong(new String(saved, 0, Math.max(read, 0), StandardCharsets.UTF_8).trim());
                    if (offset > start && offset <= end + 1) {
                        writePos = offset;
                    }
                }
            } else {
                progressFile.createNewFile();
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        segmentProgress[index] = writePos - start;
        final long from = writePos;
        Map<String, String> headers = headers();
        headers.put("Range", "bytes=" + from + "-" + end);
        DownloadApi.getInstance().download(url(), requestTag, headers, new DownloadCallback() {
            @Override
            public void onSuccess2(Response response) {
                int code = response.code();
                if (code != 206 && !(code == 200 && from == 0)) {
                    CacheUtils.closeQuietly(response);
                    onRangeError(start, end, index, new Exception("downloadByRange server error:" + code), attempt, code);
                    return;
                }
                downloadRange(start, end, index, from, response, attempt);
            }

            @Override
            public void onFailure(Exception e) {
                onRangeError(start, end, index, e, attempt, -1);
            }
        });
    }

    /**
     * A failed range is asked for again from its saved offset, up to MAX_RANGE_RETRY times; then
     * the task fails with the error.
     */
    public void onRangeError(long start, long end, int index, Exception e, int attempt, int code) {
        if (failed || paused || cancelled.get()) {
            return;
        }
        if (attempt < MAX_RANGE_RETRY) {
            requestRange(start, end, index, attempt + 1);
        } else {
            onError(new Exception("code=" + code + " " + e.getMessage()));
        }
    }

    /** A 416 reply: the asked-for range lies outside the file, so the task fails with it. */
    public void onRangeNotSatisfiable(Exception e) {
        onError(e);
    }

    public void reportProgress(long current, long total, boolean throttle) {
        if (holder instanceof DownloadTaskHolder) {
            ((DownloadTaskHolder) holder).updateProgress(current, total, throttle);
        }
    }

    /**
     * Writes the chunks still queued, so the output holds every byte read before it is closed.
     */
    public void closeResources() {
        if (chunkWriter != null) {
            chunkWriter.drain();
        }
    }

    /** Pausing stops the writer once the queued chunks are written. */
    public void onPause() {
        paused = true;
        if (chunkWriter != null) {
            chunkWriter.stopped = true;
        }
    }
}
