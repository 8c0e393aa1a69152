/*
 * Downloads one URL into the shared Downloads collection through a content URI. requestDownload
 * sends the HTTP request with a MultiHolder callback, and onStart receives the response. onStart
 * opens an "rw" descriptor on the URI and tries to reserve the full size. Without reserved space,
 * writeBody copies the body straight to the file. With reserved space, downloadRange or
 * downloadSegment fetch parts, and downloadRange queues buffered chunks on chunkQueue for
 * flushThread to write at their file offsets. The failed, paused and cancelled flags are checked
 * on each read so a running loop stops early, and errors go to the holder's target through
 * VideoDownloadTask.handleError.
 */
package app.download2;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;

import com.lanlato.downloader.model.VideoTaskItem;

import app.data.DownloadManager;
import app.download.VideoDownloadTask;
import app.holder.MultiHolder;
import app.api.DownloadApi;
import app.download.android10.DataChunk;
import app.media.DownloadTaskHolder;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each download creates one instance, which owns the output handles opened in onStart and the
 * flush thread that writes queued chunks.
 */
public final class Android10DownloadTask extends BaseDownloadTask {
    /**
     * Created in the constructor but started lazily by downloadRange on its first chunk; it is
     * stopped by setting its stopped flag.
     */
    public final FlushThread flushThread;
    /**
     * The channel, descriptor and both streams are opened together in onStart over the same
     * descriptor, so writes through any of them reach the same file.
     */
    public FileChannel fileChannel;
    public ParcelFileDescriptor parcelFd;
    public BufferedOutputStream bufferedOut = null;
    public FileOutputStream fileOut = null;
    /**
     * True only after posix_fallocate or the ftruncate fallback succeeds; onStart uses it to
     * choose between sequential writeBody and the range path.
     */
    public boolean preallocated;
    /**
     * Incremented once each time a downloadRange call reads its body to the end.
     */
    public final AtomicInteger completedParts = new AtomicInteger(0);
    /**
     * Fixed at 1, so onStart always takes the size-level branch.
     */
    public final int maxThreads = 1;

    public Android10DownloadTask(VideoTaskItem info, DownloadTaskHolder holder) {
        super(info, holder);
        String path = Environment.DIRECTORY_DOWNLOADS;
        // The flush thread receives this task, which gives it access to the task's chunk queue.
        flushThread = new FlushThread(this, 0);
    }

    /**
     * A null array returns at once and null entries are skipped. A file that cannot be deleted,
     * including one that is already gone, only prints a message, and the loop moves on to the next
     * file.
     */
    public static void deleteFiles(File... files) {
        if (files == null) return;
        for (File file : files) {
            if (file != null) {
                Path path = Paths.get(file.getAbsolutePath());
                try {
                    Files.delete(path);
                    file.getAbsolutePath();
                } catch (IOException e) {
                    file.getAbsolutePath();
                    System.out.println("文件删除失败: " + e.getMessage());
                }
            }
        }
    }

    /** Stops the flush thread once it has written the chunks already queued. */
    public final void release() {
        flushThread.stopped = true;
    }

    /**
     * The scheme is checked on the item's URL, but the request uses the url argument. Below API 29
     * the method returns without sending any request.
     */
    public final void requestDownload(String url) {
        VideoTaskItem info = (VideoTaskItem) item;
        try {
            if (AppUtils.isNotHttpUrl(info.getUrl())) {
                onError(new Exception("Expected URL scheme 'http' or 'https' but no colon was found "));
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                DownloadApi.getInstance().download(url, requestTag, AppUtils.parseHeaders(info), new MultiHolder(this, 5, url));
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }


    /**
     * Only the first error is recorded and reported; later calls return at the failed check.
     * Stopping the flush thread lets it end after the chunks already queued.
     */
    @Override
    public final void onError(final Exception e) {
        if (failed) return;
        e.printStackTrace();
        failed = true;
        flushThread.stopped = true;
        ((VideoTaskItem) item).exception = e;
        DownloadTaskHolder holder = (DownloadTaskHolder) this.holder;
        // With no holder, the exception is only stored on the item.
        if (holder != null) VideoDownloadTask.handleError((VideoDownloadTask) holder.mTarget, e);
    }

    /**
     * Sequential path for a file without reserved space: the body is read in 8 KiB pieces straight
     * into bufferedOut, with no chunk queue and no flush thread.
     */
    public final void writeBody(Response response) {
        InputStream byteStream = null;
        BufferedInputStream bis = null;
        try {
            ResponseBody body = response.body();
            // A missing body is reported straight to the holder's target without setting failed.
            if (body == null) {
                DownloadTaskHolder holder = (DownloadTaskHolder) this.holder;
                if (holder != null)
                    VideoDownloadTask.handleError((VideoDownloadTask) holder.mTarget, new Exception("response body is null"));
                return;
            }
            // contentLength is -1 when the server sends no length, and progress reporting is then
            // skipped during the copy.
            totalSize = body.contentLength();
            byteStream = body.byteStream();
            bis = new BufferedInputStream(byteStream);
            // If onStart did not open the output, nothing is read and the method only reaches the
            // finally block.
            if (bufferedOut != null) {
                byte[] buffer = new byte[8 * 1024];
                int len;
                long completedBytes = 0;
                while ((len = bis.read(buffer)) != -1) {
                    // Failure and pause are checked before each write, so the file stops at the
                    // last complete 8 KiB write and completion is never reported.
                    if (this.failed) {
                        release();
                        AppUtils.closeQuietly(bis);
                        AppUtils.closeQuietly(byteStream);
                        AppUtils.closeQuietly(bufferedOut);
                        return;
                    }
                    if (this.paused) {
                        release();
                        this.paused = true;
                        AppUtils.closeQuietly(bis);
                        AppUtils.closeQuietly(byteStream);
                        AppUtils.closeQuietly(bufferedOut);
                        return;
                    }
                    bufferedOut.write(buffer, 0, len);
                    completedBytes += len;
                    if (totalSize > 0)
                        reportProgress(completedBytes, totalSize, true);
                }
                // The buffer is flushed and the descriptor synced before completion, so the
                // reported size matches bytes already on disk.
                bufferedOut.flush();
                if (parcelFd != null && parcelFd.getFileDescriptor() != null)
                    parcelFd.getFileDescriptor().sync();
                release();
                AppUtils.closeAll(bufferedOut, fileOut, parcelFd);
                // Both arguments are the bytes actually read, so completion reports 100% even if
                // contentLength was unknown or different.
                completeDownload(completedBytes, completedBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Each retry re-requests the whole url from the start, up to config.retryCount attempts.
            // After that the error is reported.
            if (retryCount < DownloadManager.getInstance().config.retryCount) {
                retryCount++;
                try {
                    requestDownload(((VideoTaskItem) item).getUrl());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                onError(new Exception("Android10FastFactory: handPublicDir:" + e.getMessage()));
            }
        } finally {
            // Every exit path, including a retry, ends here with the body, input streams and
            // descriptor closed.
            AppUtils.closeQuietly(response.body());
            AppUtils.closeQuietly(bis);
            AppUtils.closeQuietly(byteStream);
            AppUtils.closeAll(bufferedOut, fileOut, parcelFd);
        }
    }

    /**
     * Stops the flush thread, closes all four output handles, records the final path and then
     * sends the holder a finished progress update.
     */
    public final void completeDownload(long completedSize, long totalSize) {
        flushThread.stopped = true;
        release();
        AppUtils.closeAll(bufferedOut, fileOut, parcelFd, fileChannel);
        ((VideoTaskItem) item).setFilePath(((VideoTaskItem) item).getSaveDir() + File.separator + fileName);
        DownloadTaskHolder holder = (DownloadTaskHolder) this.holder;
        if (holder != null)
            holder.updateProgress(completedSize, totalSize, true);
    }

    /**
     * Called with the first response. It prepares the destination URI and output handles, reserves
     * space, and then chooses sequential, single-range or segmented download.
     */
    @Override
    public final void onStart(Response response) {
        DownloadTaskHolder holder = (DownloadTaskHolder) this.holder;
        VideoTaskItem info = (VideoTaskItem) item;
        try {
            String mimeType = info.contentType;
            // With an empty contentType and suffix ".mp4", the MIME value becomes "mp4". With a
            // contentType but no suffix it becomes null. With both set, contentType is kept.
            if (TextUtils.isEmpty(mimeType) && !TextUtils.isEmpty(info.suffix))
                mimeType = info.suffix.replace(".", "");
            else if (!TextUtils.isEmpty(mimeType) && TextUtils.isEmpty(info.suffix))
                mimeType = null;
            // If the current name yields no URI, the name is rebuilt with the current time in
            // milliseconds and one more attempt is made.
            Uri uri = AppUtils.getOrCreateMediaUri(Environment.DIRECTORY_DOWNLOADS, fileName, mimeType);
            if (uri == null) {
                fileName = AppUtils.buildFileName(info, System.currentTimeMillis() + "", true);
                uri = AppUtils.getOrCreateMediaUri(Environment.DIRECTORY_DOWNLOADS, fileName, mimeType);
            }
            // Both attempts failed, so the error is reported and nothing is opened.
            if (uri == null) {
                if (holder != null)
                    VideoDownloadTask.handleError((VideoDownloadTask) holder.mTarget, new NullPointerException("Uri insert fail, Please change the file name"));
                return;
            }
            ContentResolver cr = DownloadManager.getInstance().config.context.getContentResolver();
            parcelFd = cr.openFileDescriptor(uri, "rw");
            fileOut = new FileOutputStream(parcelFd.getFileDescriptor());
            fileChannel = fileOut.getChannel();
            bufferedOut = new BufferedOutputStream(fileOut);
            if (totalSize > 0) {
                // reserve the full size up front; fall back to truncating when fallocate is unsupported
                try {
                    Os.posix_fallocate(parcelFd.getFileDescriptor(), 0, totalSize);
                    preallocated = true;
                } catch (Throwable e1) {
                    // Only ENOSYS or ENOTSUP fall back to ftruncate. Any other errno clears
                    // preallocated, and a throwable that is not an ErrnoException leaves it as it
                    // was.
                    if (e1 instanceof ErrnoException) {
                        if (((ErrnoException) e1).errno == OsConstants.ENOSYS || ((ErrnoException) e1).errno == OsConstants.ENOTSUP) {
                            try {
                                Os.ftruncate(parcelFd.getFileDescriptor(), totalSize);
                                preallocated = true;
                            } catch (Throwable e2) {
                                e2.printStackTrace();
                                preallocated = false;
                            }
                        } else {
                            preallocated = false;
                        }
                    }
                }
            } else {
                preallocated = false;
            }
            // Without reserved space, offsets cannot be written out of order, so the body is
            // copied sequentially.
            if (!preallocated) {
                segmentCount = 1;
                writeBody(response);
                return;
            }
            // Image content uses a single part that reads the response already open.
            if (info.contentType != null && info.contentType.contains("image")) {
                segmentCount = 1;
                segmentProgress = new long[segmentCount];
                segmentFiles = new File[segmentCount];
                downloadRange(0, 0, 0, 0, response, 1);
                return;
            }
            // Without range support or a known size, the file cannot be split, so the open
            // response is read as one part from offset 0.
            if (!rangeSupported || totalSize <= 0) {
                segmentCount = 1;
                segmentProgress = new long[segmentCount];
                segmentFiles = new File[segmentCount];
                downloadRange(0, 0, 0, 0, response, 1);
                return;
            }
            if (this.maxThreads == 1) {
                // The segment count comes from the size level; segmentProgress and segmentFiles
                // get one slot per segment.
                segmentCount = AppUtils.getSizeLevel(totalSize);
                segmentProgress = new long[segmentCount];
                segmentFiles = new File[segmentCount];
                // Example: totalSize 10000 and segmentCount 3 give blockSize 3333, so the parts are
                // 0-3332, 3333-6665 and 6666-9999. The last part takes the remainder.
                long blockSize = totalSize / segmentCount;
                // A single segment reuses the open response instead of fetching ranges.
                if (segmentCount == 1) {
                    downloadRange(0, 0, 0, 0, response, 1);
                    return;
                }
                for (int i = 0; i < segmentCount; i++) {
                    // i is widened to long before multiplying by blockSize, so offsets past 2 GiB
                    // do not overflow.
                    long startPos = i * blockSize;
                    long endPos = (i + 1) * blockSize - 1;
                    if (i == (segmentCount - 1))
                        endPos = totalSize - 1;
                    downloadSegment(i, startPos, endPos);
                }
                // In the segmented path the first response supplies no data, so its body is
                // closed.
                AppUtils.closeQuietly(response.body());
            } else {
                // Fixed 5 MiB blocks (5242880 bytes). For example, 12 MiB gives segmentCount 2
                // with parts 0-5242879 and 5242880-10485759, and the remaining bytes from 10485760
                // go to the extra slot at index 2.
                segmentCount = (int) (totalSize / 5242880L);
                segmentProgress = new long[segmentCount + 1];
                segmentFiles = new File[segmentCount + 1];
                long end = 0L;
                for (int i = 0; i < segmentCount; i++) {
                    long startPos = i * 5242880L;
                    end = startPos + 5242879L;
                    downloadSegment(i, startPos, end);
                }
                if (end < totalSize - 1)
                    downloadSegment(segmentProgress.length - 1, end + 1, totalSize);
                AppUtils.closeQuietly(response.body());
            }
        } catch (IOException e) {
            e.printStackTrace();
            release();
            if (holder != null) VideoDownloadTask.handleError((VideoDownloadTask) holder.mTarget, e);
        }
    }

    @Override
    public final void downloadRange(long partStart, long partEnd, final int partIndex, long offset, final Response response, int partNetStatus) {
        ResponseBody body = response.body();
        if (body == null) {
            onError(new Exception("Android10FastFactory: handlerResponse: body is null"));
            return;
        }
        String contentLength = response.header("Content-Length");
        try {
            Long.parseLong(contentLength);
        } catch (Exception e) {
            // a missing or invalid length is ignored
        }
        RandomAccessFile randomAccessFile = null;
        try {
            // If the part has a record file, it is opened "rwd" so each offset written to it
            // reaches the device synchronously.
            if (segmentFiles[partIndex] != null)
                randomAccessFile = new RandomAccessFile(segmentFiles[partIndex], "rwd");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        InputStream inputStream = body.byteStream();
        byte[] buf = new byte[8192];
        byte[] cacheBuf = new byte[1024 * 1024 * 2];
        int cacheSize = 0;
        int currentSize = 0;
        int currentWriteSize = 0;
        // currentStart is the file position of the cache's first byte; offset advances with every
        // read.
        long currentStart = offset;
        try {
            int tempBytes;
            while ((tempBytes = inputStream.read(buf)) > 0) {
                // Cancellation is honored only when partNetStatus is 0, and the single-part calls
                // from onStart pass 1.
                if (cancelled.get() && partNetStatus == 0) {
                    flushThread.stopped = true;
                    flushThread.started = false;
                    AppUtils.closeAll(randomAccessFile, inputStream, body);
                    return;
                }
                if (failed) {
                    flushThread.stopped = true;
                    flushThread.started = false;
                    AppUtils.closeAll(inputStream, body);
                    release();
                    return;
                }
                if (paused) {
                    flushThread.stopped = true;
                    flushThread.started = false;
                    AppUtils.closeAll(inputStream, body);
                    release();
                    paused = true;
                    return;
                }
                cacheSize += tempBytes;
                byte[] temps = buf;
                System.arraycopy(temps, 0, cacheBuf, currentWriteSize, temps.length);
                currentWriteSize += tempBytes;
                offset += tempBytes;
                currentSize += tempBytes;
                // Progress is stored relative to the part start. For onStart's single part,
                // partStart and offset are both 0, so it equals bytes read.
                segmentProgress[partIndex] = offset - partStart;
                // The cache is handed off once it holds at least 1 MiB. With 8192-byte reads, the
                // 128th read brings cacheSize to 1048576.
                boolean full = cacheSize >= 1024 * 1024 * 1;
                if (full) {
                    // The flush thread is started lazily on the first full cache; the started flag
                    // and the thread state keep start() from being called again.
                    if (flushThread != null) {
                        flushThread.startOnce(true);
                    }
                    DataChunk downloadBuffer = new DataChunk();
                    downloadBuffer.data = cacheBuf;
                    downloadBuffer.length = cacheSize;
                    downloadBuffer.offset = currentStart;
                    chunkQueue.offer(downloadBuffer);
                    // For example, from offset 0 the first chunk covers 1048576 bytes, so the next
                    // chunk starts at 1048576, and that number is written as text at position 0 of
                    // the record file.
                    currentStart = currentStart + cacheSize;
                    if (null != randomAccessFile) {
                        randomAccessFile.seek(0);
                        randomAccessFile.write((currentStart + "").getBytes(StandardCharsets.UTF_8));
                    }
                    // A fresh array is allocated after each handoff, so the queued chunk's data is
                    // not overwritten by later reads.
                    cacheBuf = new byte[1024 * 1024 * 2];
                    cacheSize = 0;
                    currentWriteSize = 0;
                }
                // Summing every slot combines the progress of parts that run at the same time into
                // one figure.
                if (totalSize > 0) {
                    long totalFinished = 0;
                    for (long a : segmentProgress) totalFinished += a;
                    reportProgress(totalFinished, totalSize, true);
                }
            }
            // Bytes below the threshold left at the end of the body are queued as a final chunk.
            if (cacheSize > 0L) {
                if (flushThread != null) {
                    flushThread.startOnce(false);
                }
                DataChunk downloadBuffer = new DataChunk();
                downloadBuffer.data = cacheBuf;
                downloadBuffer.length = cacheSize;
                downloadBuffer.offset = currentStart;
                chunkQueue.offer(downloadBuffer);
            }
            completedParts.getAndAdd(1);
            // With no known size, this part's byte count becomes the total and is reported as
            // complete.
            if (totalSize <= 0L) {
                totalSize = currentSize;
                reportProgress(totalSize, totalSize, true);
            } else {
                long totalFinished = 0;
                for (long a : segmentProgress) totalFinished += a;
                reportProgress(totalFinished, totalSize, true);
            }
            AppUtils.closeAll(randomAccessFile, inputStream, response.body());
            // The part finished normally, so its offset record is no longer needed and is deleted.
            deleteFiles(segmentFiles[partIndex]);
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            // Read or write failures are passed to onRangeError with the part bounds, its index
            // and the net status.
            onRangeError(partStart, partEnd, partIndex, e, partNetStatus, -3);
        } finally {
            // Handles are closed again here so early returns and failures also release them.
            AppUtils.closeAll(randomAccessFile, inputStream, response.body());
        }
    }

    /**
     * Deletes every part's record file; empty slots are skipped by deleteFiles.
     */
    public final void cleanup() {
        deleteFiles(segmentFiles);
    }
}
