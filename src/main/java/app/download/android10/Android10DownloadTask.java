/*
 * Downloads a cached item into the shared Downloads collection through a content-resolver file
 * descriptor. onStart resolves a media Uri, retrying once with a timestamp-based name, then opens
 * the descriptor as a buffered stream and a file channel and tries to reserve the target length.
 * If nothing could be reserved, writeStream copies the body in order. Otherwise the body goes to
 * downloadRange or is split into ranges for downloadSegment, and downloadRange hands batched
 * chunks to a queue that the FlushThread drains. The failed and paused flags are checked on each
 * read and end these loops, and onError sets failed only once.
 */
package app.download.android10;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;

import com.lanlato.cache.downloader.model.CacheTaskItem;

import app.api.DownloadApi;
import app.config.DownloadManager;
import app.download.executor.TaskConfig;
import app.download2.BaseDownloadTask;
import app.download2.FlushThread;
import app.download3.DownloadHolder;
import app.media.DownloadTaskHolder;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.util4.CacheUtils;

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

public final class Android10DownloadTask extends BaseDownloadTask {
    /**
     * Wraps fileOutput and is set only by onStart after the descriptor opens; writeStream copies
     * only when it is non-null.
     */
    public BufferedOutputStream bufferedOutput;
    /**
     * Read-write descriptor for the media Uri; fileOutput, fileChannel and bufferedOutput all wrap
     * this one descriptor, so they are closed together.
     */
    public ParcelFileDescriptor parcelFd;
    public FileOutputStream fileOutput;
    public FileChannel fileChannel;
    /**
     * Counts ranges that reached end of stream; downloadRange adds one per finished call.
     */
    public final AtomicInteger writeCount;
    /**
     * Fixed at 1 by the constructor, so after a successful reservation of a range-capable body
     * onStart takes the size-bucket split, not the fixed 5 MiB pieces.
     */
    public final int threadCount;
    /**
     * True only when posix_fallocate or the ftruncate fallback reserved totalSize bytes; false
     * sends the body down the sequential writeStream path.
     */
    public boolean preallocated;
    /**
     * Writer built with this task and the argument 2; downloadRange starts it on the first handoff
     * and resets its started and stopped flags on cancel, failure or pause.
     */
    public final FlushThread writerThread;

    /**
     * Only prepares writer state; no output is opened here, so the stream and descriptor fields
     * stay null until onStart.
     */
    public Android10DownloadTask(CacheTaskItem item, DownloadTaskHolder listener) {
        super(item, listener);
        String downloadDir = Environment.DIRECTORY_DOWNLOADS;
        bufferedOutput = null;
        fileOutput = null;
        writeCount = new AtomicInteger(0);
        writerThread = new FlushThread(this, 2);
        threadCount = 1;
    }

    /**
     * Each non-null file is deleted on its own; a failure, including a file that is already gone,
     * is printed and the loop goes on with the rest.
     */
    public static void deleteFiles(File... files) {
        for (File file : files) {
            if (file == null) continue;
            Path path = Paths.get(file.getAbsolutePath());
            try {
                // 删除文件
                Files.delete(path);
                file.getAbsolutePath();
            } catch (IOException e) {
                file.getAbsolutePath();
                System.out.println("文件删除失败: " + e.getMessage());
            }
        }
    }

    /**
     * Stops the writer, closes every output including the channel, stores the local path as
     * userAgent plus separator plus fileName, and reports the given progress as finished.
     * writeStream passes the same byte count for both values.
     */
    public final void finishDownload(long current, long total) {
        writerThread.stopped = true;
        closeResources();
        CacheUtils.closeAll(bufferedOutput, fileOutput, parcelFd, fileChannel);
        CacheTaskItem item = (CacheTaskItem) this.item;
        item.localFile = item.userAgent + File.separator + fileName;
        DownloadTaskHolder l = (DownloadTaskHolder) holder;
        if (l != null) l.updateProgress(current, total, true);
    }

    /**
     * Non-http URLs go to onError; otherwise a new request is started through DownloadApi with a
     * DownloadHolder callback, but only on Android Q (API 29) or later. On older versions nothing
     * is requested.
     */
    public final void handlePublicDir(String url) {
        CacheTaskItem item = (CacheTaskItem) this.item;
        if (CacheUtils.isNotHttpUrl(item.url)) {
            onError(new Exception("Expected URL scheme 'http' or 'https' but no colon was found "));
            return;
        }
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                DownloadApi.getInstance().download(url, requestTag, CacheUtils.parseExtras(item), new DownloadHolder(this, 18, url));
            }
        } catch (Exception e) {
            // only I/O failures are swallowed here
            if (!(e instanceof IOException)) {
                throw e;
            }
            e.printStackTrace();
        }
    }

    /**
     * Sequential copy path, used when no space was reserved. It reads 8 KiB at a time into
     * bufferedOutput. At end of stream it flushes and syncs the descriptor, so the data reach
     * storage before the close, and then calls finishDownload with the byte count. Failure or
     * pause is seen between reads and ends the copy without finishing.
     */
    public final void writeStream(Response response) {
        InputStream stream = null;
        InputStream inputStream = null;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                DownloadTaskHolder l = (DownloadTaskHolder) holder;
                if (l != null) l.handleDownloadFailure(new Exception("response body is null"));
                return;
            }
            // OkHttp gives -1 for an unknown length; totalSize then stays non-positive and no
            // per-read progress is reported.
            totalSize = responseBody.contentLength();
            stream = responseBody.byteStream();
            inputStream = new BufferedInputStream(stream);
            byte[] buffer = new byte[8192];
            if (bufferedOutput != null) {
                int bytesRead = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        bufferedOutput.flush();
                        if (parcelFd != null && parcelFd.getFileDescriptor() != null)
                            parcelFd.getFileDescriptor().sync();
                        closeResources();
                        CacheUtils.closeAll(bufferedOutput, fileOutput, parcelFd);
                        finishDownload(bytesRead, bytesRead);
                        break;
                    }
                    // Checked after each read, so a pause or failure set from another thread ends
                    // the copy within one 8 KiB step.
                    if (failed) {
                        closeResources();
                        CacheUtils.closeQuietly(inputStream);
                        CacheUtils.closeQuietly(stream);
                        CacheUtils.closeQuietly(bufferedOutput);
                        return;
                    } else if (paused) {
                        closeResources();
                        paused = true;
                        CacheUtils.closeQuietly(inputStream);
                        CacheUtils.closeQuietly(stream);
                        CacheUtils.closeQuietly(bufferedOutput);
                        return;
                    }
                    bufferedOutput.write(buffer, 0, read);
                    bytesRead += read;
                    if (totalSize > 0) {
                        reportProgress(bytesRead, totalSize, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // retry through the public directory until the configured limit is reached
            if (retryCount < ((TaskConfig) DownloadManager.getInstance().config).totalSize) {
                retryCount++;
                try {
                    handlePublicDir(((CacheTaskItem) item).url);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                onError(new Exception("Android10FastFactory: handPublicDir:" + e.getMessage()));
            }
        } finally {
            // The finally block runs on every exit, including the null-body and pause returns, so
            // the body and outputs are closed on each path.
            CacheUtils.closeQuietly(response.body());
            CacheUtils.closeQuietly(inputStream);
            CacheUtils.closeQuietly(stream);
            CacheUtils.closeAll(bufferedOutput, fileOutput, parcelFd);
        }
    }

    @Override
    public final void onError(Exception e) {
        // Only the first error is reported. Setting failed also stops the read loops.
        if (failed) return;
        e.printStackTrace();
        failed = true;
        // The writer is flagged stopped here as well, the same way finishDownload does it.
        writerThread.stopped = true;
        DownloadTaskHolder l = (DownloadTaskHolder) holder;
        if (l != null) l.handleDownloadFailure(e);
    }

    /**
     * Picks a display name, gets or creates the Downloads entry, opens it for read and write,
     * reserves space, and then picks the write strategy. An IOException anywhere closes resources
     * and is reported to the holder directly, without setting failed.
     */
    @Override
    public final void onStart(Response response) {
        DownloadTaskHolder listener = (DownloadTaskHolder) this.holder;
        CacheTaskItem item = (CacheTaskItem) this.item;
        try {
            String displayName;
            String displayNameRaw = item.description;
            // Example: an empty description with sourceName "a.b.mp4" gives "abmp4"; a description
            // with an empty sourceName gives null; any other mix uses the description as it is.
            if (TextUtils.isEmpty(displayNameRaw) && !TextUtils.isEmpty(item.sourceName)) {
                displayName = item.sourceName.replace(".", "");
            } else if (!TextUtils.isEmpty(displayNameRaw) && TextUtils.isEmpty(item.sourceName)) {
                displayName = null;
            } else {
                displayName = displayNameRaw;
            }
            Uri uri = CacheUtils.getOrCreateMediaUri(Environment.DIRECTORY_DOWNLOADS, fileName, displayName);
            if (uri == null) {
                // A second try with a name built from the current time, for when the first name
                // could not be inserted.
                fileName = CacheUtils.resolveFileName(item, System.currentTimeMillis() + "", true);
                uri = CacheUtils.getOrCreateMediaUri(Environment.DIRECTORY_DOWNLOADS, fileName, displayName);
            }
            if (uri == null) {
                if (listener != null)
                    listener.handleDownloadFailure(new NullPointerException("Uri insert fail, Please change the file name"));
                return;
            }
            this.parcelFd = ((TaskConfig) DownloadManager.getInstance().config).helper.getContentResolver().openFileDescriptor(uri, "rw");
            this.fileOutput = new FileOutputStream(this.parcelFd.getFileDescriptor());
            this.fileChannel = this.fileOutput.getChannel();
            this.bufferedOutput = new BufferedOutputStream(this.fileOutput);
            ResponseBody responseBody;
            if (this.totalSize > 0L) {
                try {
                    // On ENOSYS or ENOTSUP the length is set with ftruncate instead. Any other
                    // errno leaves preallocated false, and a throwable that is not an
                    // ErrnoException leaves it unchanged.
                    Os.posix_fallocate(this.parcelFd.getFileDescriptor(), 0L, this.totalSize);
                    this.preallocated = true;
                } catch (Throwable e) {
                    if (e instanceof ErrnoException) {
                        if (((ErrnoException) e).errno != OsConstants.ENOSYS && ((ErrnoException) e).errno != OsConstants.ENOTSUP) {
                            this.preallocated = false;
                        } else {
                            try {
                                Os.ftruncate(this.parcelFd.getFileDescriptor(), this.totalSize);
                                this.preallocated = true;
                            } catch (Throwable th) {
                                th.printStackTrace();
                                this.preallocated = false;
                            }
                        }
                    }
                }
            } else
                this.preallocated = false;
            if (!this.preallocated) {
                this.segmentCount = 1;
                writeStream(response);
            } else {
                // An item whose description contains "image" is always fetched as one range at
                // offset 0.
                String contentType = item.description;
                if (contentType != null && contentType.contains("image")) {
                    this.segmentCount = 1;
                    this.segmentProgress = new long[1];
                    this.segmentFiles = new File[1];
                    // segmentFiles[0] is null here, so downloadRange keeps no progress file for
                    // this range.
                    downloadRange(0L, 0L, 0, 0L, response, 1);
                } else if (!rangeSupported || this.totalSize <= 0L) {
                    this.segmentCount = 1;
                    this.segmentProgress = new long[1];
                    this.segmentFiles = new File[1];
                    downloadRange(0L, 0L, 0, 0L, response, 1);
                } else if (this.threadCount == 1) {
                    responseBody = response.body();
                    int i;
                    this.segmentCount = CacheUtils.sizeBucket(this.totalSize);
                    this.segmentProgress = new long[this.segmentCount];
                    this.segmentFiles = new File[this.segmentCount];
                    // The last range absorbs the remainder. Example: totalSize 10 with 3 segments
                    // gives segSize 3 and ranges 0-2, 3-5 and 6-9.
                    long segSize = this.totalSize / this.segmentCount;
                    if (this.segmentCount == 1) {
                        downloadRange(0L, 0L, 0, 0L, response, 1);
                    } else {
                        for (i = 0; i < this.segmentCount; ++i) {
                            long start = (long) i * segSize;
                            long end = (long) (i + 1) * segSize - 1L;
                            if (i == this.segmentCount - 1) end = this.totalSize - 1L;
                            downloadSegment(i, start, end);
                        }
                        CacheUtils.closeQuietly(responseBody);
                    }
                } else {
                    responseBody = response.body();
                    // Whole 5 MiB pieces, with one spare array slot for a tail. Example: 12582912
                    // bytes gives 2 pieces, 0-5242879 and 5242880-10485759, and then a tail at
                    // index 2 starting at 10485760. An exact multiple leaves last at totalSize-1,
                    // so no tail is added.
                    this.segmentCount = (int) (this.totalSize / 5242880L);
                    this.segmentProgress = new long[this.segmentCount + 1];
                    this.segmentFiles = new File[this.segmentCount + 1];
                    long last = 0L;
                    for (int i = 0; i < this.segmentCount; ++i) {
                        long start = i * 5242880L;
                        long end = start + 5242879;
                        last = end;
                        downloadSegment(i, start, end);
                    }
                    if (last < this.totalSize - 1L) {
                        int idx = this.segmentProgress.length - 1;
                        downloadSegment(idx, last + 1L, this.totalSize);
                    }
                    CacheUtils.closeQuietly(responseBody);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            closeResources();
            if (listener != null) listener.handleDownloadFailure(e);
        }
    }

    @Override
    public final void downloadRange(long startByte, long endByte, int index, long writePos, Response response,
            int retryAttempt) {
        // A null body is a failure and goes through onError, so later calls see failed and stop.
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            onError(new Exception("Android10FastFactory: handlerResponse: body is null"));
            return;
        }

        // The parsed value is discarded, so a missing or bad header changes nothing.
        String contentLengthStr = response.header("Content-Length");
        try {
            Long.parseLong(contentLengthStr);
        } catch (Exception e) {
            // a missing or malformed length header is ignored
        }
        RandomAccessFile progressFile = null;
        // A progress file is used only when this index has one; if it cannot be opened, the range
        // still downloads without saving offsets.
        if (segmentFiles[index] != null) {
            try {
                progressFile = new RandomAccessFile(segmentFiles[index], "rwd");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        InputStream inputStream = responseBody.byteStream();
        byte[] buffer = new byte[8192];
        // Reads are collected into 2 MiB batches. A fresh batch is allocated after each handoff,
        // so a queued chunk is never overwritten by later reads.
        byte[] dataBuffer = new byte[2097152];
        try {
            // segmentRead is the file offset for the next handed-off chunk; it starts at writePos
            // to resume a partly written range.
            long segmentRead = writePos;
            int data = 0;
            int bufferPos = 0;
            int totalRead = 0;
            while (true) {
                int read = inputStream.read(buffer);
                // Any non-positive read counts as end of stream. The partial batch is queued, the
                // range is counted, final progress is reported, and the segment's progress file is
                // deleted.
                if (read <= 0) {
                    if (data > 0) {
                        FlushThread existing = writerThread;
                        // The writer is started lazily on the first handoff. The started flag and
                        // the thread state keep it from being started twice.
                        if (existing != null) {
                            existing.startOnce(false);
                        }

                        DataChunk chunk = new DataChunk();
                        chunk.data = dataBuffer;
                        chunk.length = data;
                        chunk.offset = segmentRead;
                        chunkQueue.offer(chunk);
                    }

                    writeCount.getAndAdd(1);
                    if (totalSize <= 0L) {
                        // With no known total, this range's byte count becomes totalSize, and
                        // progress is reported as complete.
                        long readTotal = totalRead;
                        totalSize = readTotal;
                        reportProgress(readTotal, readTotal, true);
                    } else {
                        long total = 0L;
                        // Overall progress is the sum over all ranges, so parallel ranges report
                        // one shared figure.
                        for (long progress : segmentProgress) {
                            total += progress;
                        }
                        reportProgress(total, totalSize, true);
                    }
                    CacheUtils.closeAll(progressFile, inputStream, response.body());
                    deleteFiles(segmentFiles[index]);
                    return;
                }

                // A cancel counts only on the first attempt and resets the writer to not started
                // and not stopped. Failure and pause instead mark it stopped and also close the
                // task's resources.
                if (cancelled.get() && retryAttempt == 0) {
                    writerThread.stopped = false;
                    writerThread.started = false;
                    CacheUtils.closeAll(progressFile, inputStream, response.body());
                    return;
                } else if (failed) {
                    writerThread.stopped = true;
                    writerThread.started = false;
                    CacheUtils.closeAll(inputStream, response.body());
                    closeResources();
                    return;
                } else if (paused) {
                    writerThread.stopped = true;
                    writerThread.started = false;
                    CacheUtils.closeAll(inputStream, response.body());
                    closeResources();
                    paused = true;
                    return;
                }
                data += read;
                System.arraycopy(buffer, 0, dataBuffer, bufferPos, buffer.length);
                bufferPos += read;
                totalRead += read;
                // Progress for this range counts bytes already written before writePos plus bytes
                // read now. Example: startByte 0, writePos 0 and three 8192-byte reads give 24576.
                segmentProgress[index] = writePos - startByte + totalRead;
                // hand the buffered data to the writer thread once at least 1 MiB is collected
                if (data >= 1048576) {
                    FlushThread existing = writerThread;
                    if (existing != null) {
                        existing.startOnce(true);
                    }

                    DataChunk chunk = new DataChunk();
                    chunk.data = dataBuffer;
                    chunk.length = data;
                    chunk.offset = segmentRead;
                    chunkQueue.offer(chunk);
                    // The offset advances past the handed-off batch so the next chunk follows it.
                    // Example: 128 reads of 8192 bytes reach 1048576, and segmentRead becomes
                    // writePos plus 1048576. The progress file then holds that offset as decimal
                    // text from position 0.
                    segmentRead += data;

                    if (progressFile != null) {
                        progressFile.seek(0L);
                        progressFile.write((segmentRead + "").getBytes(StandardCharsets.UTF_8));
                    }

                    dataBuffer = new byte[2097152];
                    data = 0;
                    bufferPos = 0;
                }
                if (totalSize > 0L) {
                    long total = 0L;
                    for (long progress : segmentProgress) {
                        total += progress;
                    }
                    reportProgress(total, totalSize, true);
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            // Failures go to onRangeError with this range, the attempt number and code -3. The
            // finally block still closes the progress file, stream and body.
            onRangeError(startByte, endByte, index, e, retryAttempt, -3);
        } finally {
            CacheUtils.closeAll(progressFile, inputStream, response.body());
        }
    }
}
