/*
 * Downloads one cache item's HTTP response into a temporary file under cacheDir and renames it to
 * its final name at the end. onStart creates the temp file, sizes it, and picks a path: a single
 * whole-body range read, several segment downloads for large range-capable responses, or a plain
 * streamed copy when the length is unknown. Range reads batch bytes into DataChunk objects that
 * carry absolute file offsets, put them on the shared chunkQueue and wake flushThread. Per-segment
 * counts in segmentProgress are summed for progress reports. The failed, paused and cancelled
 * flags are polled between reads, so a transfer stops at its next read once one of them is set.
 */
package app.download.android10;

import android.os.Build;

import com.lanlato.cache.downloader.model.CacheTaskItem;

import app.download2.BaseDownloadTask;
import app.download2.FlushThread;

import app.media.DownloadTaskHolder;

import app.util4.CacheUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class CacheDownloadTask extends BaseDownloadTask {

    /**
     * Directory that holds both the .tmp file and the renamed final file.
     */
    public final File cacheDir;
    /**
     * Opened read-write on tempFile in onStart and sized to totalSize when that is known; onError
     * closes it.
     */
    public RandomAccessFile randomFile;
    public File tempFile;
    /**
     * Counts downloadRange calls that read their response stream to the end.
     */
    public final AtomicInteger completedCount = new AtomicInteger(0);
    /**
     * Built from this task and 3; its stopped and started flags are set here whenever a transfer
     * ends, fails, pauses or is cancelled.
     */
    public final FlushThread flushThread;

    public CacheDownloadTask(CacheTaskItem item, File cacheDir, DownloadTaskHolder holder) {
        super(item, holder);
        this.cacheDir = cacheDir;
        // The queue is assigned before flushThread is constructed from this task, so the queue
        // already exists when the thread receives the task.
        chunkQueue = new ConcurrentLinkedQueue<>();
        flushThread = new FlushThread(this, 3);
    }

    /**
     * Streams the whole body to dstFile without using the chunk queue. onStart uses it only when
     * the size is unknown. On success it calls finishDownload itself; on an I/O failure it reports
     * through onError.
     */
    public final void writeBodyToFile(Response response, File dstFile) {
        ResponseBody body = response.body();
        if (body == null) {
            onError(new Exception("Android9Factory: saveFile: body is null"));
            return;
        }
        InputStream in = body.byteStream();
        FileOutputStream fileOut = null;
        BufferedOutputStream bufferedOut = null;

        try {
            fileOut = new FileOutputStream(dstFile);
            bufferedOut = new BufferedOutputStream(fileOut);
            byte[] buf = new byte[8192]; // 8KB
            int bytesRead;
            int index = 0;
            int position = 0;
            long totalRead = 0;
            int sz = 4 * 1024 * 1024;
            byte[] chunk = new byte[sz];
            int capacity = 8192;
            while ((bytesRead = in.read(buf)) != -1) {
                totalRead += bytesRead;
                index += bytesRead;
                if (position + bytesRead > chunk.length) {
                    byte[] grown = new byte[Math.max(chunk.length * 2, position + bytesRead)];
                    System.arraycopy(chunk, 0, grown, 0, position);
                    chunk = grown;
                }
                System.arraycopy(buf, 0, chunk, position, Math.min(bytesRead, capacity));
                position += bytesRead;
                // write out once 2 MB have been collected
                if (index >= 2 * 1024 * 1024) {
                    bufferedOut.write(chunk, 0, index);
                    chunk = new byte[sz];
                    index = 0;
                    position = 0;
                }
                if (totalSize > 0) {
                    reportProgress(totalRead, totalSize, true);
                } else {
                    // With no known total, the bytes read times 100 are passed as the total,
                    // together with false instead of true.
                    reportProgress(totalRead, totalRead * 100, false);
                }
            }
            if (index > 0) {
                bufferedOut.write(chunk, 0, index);
            }
            // Flushing before finishDownload puts every byte in the file before finishDownload
            // renames it.
            bufferedOut.flush();
            finishDownload(totalRead, totalRead);
        } catch (IOException e) {
            // A failure that was already recorded is not reported a second time.
            if (this.failed) return;
            closeResources();
            onError(new Exception("Android9Factory: saveFile: " + e.getMessage()));
        } finally {
            CacheUtils.closeQuietly(in);
            CacheUtils.closeQuietly(fileOut);
            CacheUtils.closeQuietly(bufferedOut);
        }
    }

    public final void createTempFile() {
        // Data goes to fileName plus .tmp, so the final name only appears once finishDownload
        // renames the file.
        String tempFileName = fileName + ".tmp";
        tempFile = new File(cacheDir, tempFileName);
        if (!tempFile.getParentFile().exists()) {
            //noinspection all
            tempFile.getParentFile().mkdirs();
        }
        try {
            //noinspection all
            if (!tempFile.exists()) tempFile.createNewFile();
        } catch (IOException e) {
            // This failure is only printed; the "rw" RandomAccessFile in onStart then tries to
            // create the file itself.
            e.printStackTrace();
        }
    }

    /**
     * Stops the flush thread and closes resources before renaming the temp file. It then sets
     * localFile to userAgent, a separator and fileName, and hands the final counts to the holder.
     */
    public final void finishDownload(long readLength, long totalLength) {
        flushThread.stopped = true;
        closeResources();
        if (tempFile != null && fileName != null) {
            File targetFile = new File(cacheDir, fileName);
            //noinspection all
            tempFile.renameTo(targetFile);
            CacheTaskItem cacheItem = (CacheTaskItem) item;
            cacheItem.localFile = cacheItem.userAgent + File.separator + fileName;
        }
        DownloadTaskHolder h = (DownloadTaskHolder) holder;
        if (h != null) h.updateProgress(readLength, totalLength, true);
    }

    /**
     * Chooses how the body is fetched. Every branch except the unknown-size copy sets segmentCount
     * and sizes segmentProgress and segmentFiles to match before any read starts.
     */
    @Override
    public final void onStart(Response response) {
        try {
            createTempFile();
            randomFile = new RandomAccessFile(tempFile, "rw");
            if (totalSize > 0) {
                randomFile.setLength(totalSize);
            }
            String fileType = ((CacheTaskItem) item).description;
            // A description containing "image" always takes one whole-body read, even when ranges
            // are supported.
            if (fileType != null && fileType.contains("image")) {
                int segmentCount = 1;
                this.segmentCount = segmentCount;
                segmentProgress = new long[segmentCount];
                segmentFiles = new File[segmentCount];
                downloadRange(0, 0, 0, 0, response, 1);
            } else if (rangeSupported && totalSize > 0) {
                int segmentCount = CacheUtils.sizeBucket(totalSize);
                this.segmentCount = segmentCount;
                segmentProgress = new long[segmentCount];
                segmentFiles = new File[segmentCount];
                long length = totalSize;
                if (segmentCount == 1) {
                    downloadRange(0, 0, 0, 0, response, 1);
                } else {
                    // Each segment gets the floor share and the last one absorbs the remainder;
                    // for totalSize 10 and 3 segments, s is 3 and the ranges are 0-2, 3-5 and 6-9.
                    long s = length / segmentCount;
                    for (int i = 0; i < this.segmentCount; i++) {
                        long start = i * s;
                        long end = (i + 1) * s - 1;
                        if (i == segmentCount - 1) {
                            end = totalSize - 1;
                        }
                        downloadSegment(i, start, end);
                    }
                    // This path never reads the original response, so its body is closed once the
                    // segment requests have been issued.
                    CacheUtils.closeQuietly(response.body());
                }
            } else if (totalSize > 0) {
                int segmentCount = 1;
                this.segmentCount = segmentCount;
                segmentProgress = new long[segmentCount];
                segmentFiles = new File[segmentCount];
                downloadRange(0, 0, 0, 0, response, 1);
            } else {
                // For an unknown size the body is copied straight to tempFile, bypassing
                // randomFile and the queue.
                writeBodyToFile(response, tempFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeResources();
            // Failures here go directly to the holder instead of through onError, so failed is not
            // set.
            DownloadTaskHolder h = (DownloadTaskHolder) holder;
            if (h != null) h.handleDownloadFailure(e);
        }
    }

    /**
     * Only the first call acts, because the failed flag makes every later call return at once; the
     * holder therefore hears only of the first error.
     */
    @Override
    public final void onError(Exception e) {
        if (failed) return;
        e.printStackTrace();
        failed = true;
        flushThread.stopped = true;
        CacheUtils.closeQuietly(randomFile);
        item.getClass();
        DownloadTaskHolder h = (DownloadTaskHolder) holder;
        if (h != null) h.handleDownloadFailure(e);
        e.getMessage();
    }

    /**
     * Reads one response body into chunks and queues each chunk with its file offset, starting at
     * writeIndex. start and writeIndex set where this segment's progress begins. A cancel is
     * honored only when tryCount is 0.
     */
    @Override
    public final void downloadRange(long start, long end, int index, long writeIndex, Response response, int tryCount) {
        ResponseBody body = response.body();
        if (body == null) {
            onError(new Exception("Android9Factory: handlerResponse: body is null"));
            return;
        }
        String sTotal = response.header("Content-Length");

        try {
            Long.parseLong(sTotal);
        } catch (Exception e) {
            response.body().getClass();
        }

        // This segment's record file is opened only when one is set for its index. It receives the
        // next offset to queue, written as decimal text at position 0.
        RandomAccessFile raf = null;
        if (segmentFiles[index] != null)
            try {
                raf = new RandomAccessFile(segmentFiles[index], "rwd");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        long length;
        int sz = 4096 * 2;
        long startTime = System.currentTimeMillis();
        byte[] buf = new byte[sz];
        InputStream inputStream = body.byteStream();
        byte[] chunk = new byte[2 * 1024 * 1024];
        long offets = writeIndex;
        int len = 0;
        int pos = 0;
        int c_length = 0;
        try {
            while ((length = inputStream.read(buf)) > 0) {
                // The flags are checked after each read, so the bytes from that read are dropped
                // when a transfer stops.
                if (cancelled.get() && tryCount == 0) {
                    flushThread.stopped = false;
                    flushThread.started = false;
                    CacheUtils.closeAll(raf, inputStream, response.body());
                    return;
                }
                if (failed) {
                    flushThread.stopped = true;
                    flushThread.started = false;
                    CacheUtils.closeAll(raf, inputStream, response.body());
                    closeResources();
                    return;
                }
                if (paused) {
                    flushThread.stopped = true;
                    flushThread.started = false;
                    CacheUtils.closeAll(raf, inputStream, response.body());
                    closeResources();
                    paused = true;
                    return;
                }
                len += length;
                int readCount = (int) length;
                if (pos + readCount > chunk.length) {
                    byte[] grown = new byte[Math.max(chunk.length * 2, pos + readCount)];
                    System.arraycopy(chunk, 0, grown, 0, pos);
                    chunk = grown;
                }
                System.arraycopy(buf, 0, chunk, pos, readCount);
                pos += length;
                c_length += length;
                long progressStart = start;
                // Progress counts bytes already done before a resume plus the bytes read now; for
                // start 1000, writeIndex 1500 and c_length 200 it is 700.
                segmentProgress[index] = (writeIndex - progressStart) + c_length;

                // Once 1 MB or more has built up, the chunk is queued at the current offset and
                // the offset advances by its length.
                if (len >= 1024 * 1024) {
                    if (flushThread != null) {
                        flushThread.startOnce(true);
                    }
                    DataChunk dataChunk = new DataChunk();
                    dataChunk.data = chunk;
                    dataChunk.length = len;
                    dataChunk.offset = offets;
                    chunkQueue.offer(dataChunk);
                    offets = offets + len;
                    // remember how far this segment has been handed over
                    if (raf != null) {
                        raf.seek(0);
                        raf.write(("" + offets).getBytes(StandardCharsets.UTF_8));
                    }
                    // A new array is needed because the queued DataChunk still holds the old one.
                    chunk = new byte[2 * 1024 * 1024];
                    len = 0;
                    pos = 0;
                }
                if (totalSize > 0) {
                    long total = 0;
                    // Summing every segment lets concurrent segment reads report one combined
                    // figure.
                    for (long progress : segmentProgress) {
                        total += progress;
                    }
                    reportProgress(total, totalSize, true);
                }
            }
            // A remainder under 1 MB is queued the same way, but with startOnce(false).
            if (len > 0) {
                if (flushThread != null) {
                    flushThread.startOnce(false);
                }
                DataChunk dataChunk = new DataChunk();
                dataChunk.data = chunk;
                dataChunk.length = len;
                dataChunk.offset = offets;
                chunkQueue.offer(dataChunk);
                offets = offets + len;
                if (raf != null) {
                    raf.seek(0);
                    raf.write(("" + offets).getBytes(StandardCharsets.UTF_8));
                }
            }

            if (totalSize <= 0) {
                // With no known size, the length this read produced becomes totalSize.
                totalSize = c_length;
                reportProgress(c_length, c_length, true);
            } else {
                long total = 0;
                for (long progress : segmentProgress) {
                    total += progress;
                }
                reportProgress(total, totalSize, true);
            }

            completedCount.getAndAdd(1);
            completedCount.get();
            CacheUtils.closeAll(raf, inputStream, response.body());
            // Once the segment has been read in full, its record file is deleted.
            deleteFiles(segmentFiles[index]);
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or write failure goes to onRangeError with this range, the tryCount and the
            // code -5.
            onRangeError(start, end, index, e, tryCount, -5);
            e.getMessage();
        } finally {
            CacheUtils.closeAll(raf, inputStream, response.body());
        }
    }

    /**
     * Deletes each file it is given and skips null entries.
     */
    public static void deleteFiles(File... files) {
        for (File file : files) {
            if (file != null) {
                // Files.delete, available from API 26, throws on failure, including when the file
                // is missing, and the message is printed. Older versions use File.delete and fall
                // back to deleteOnExit when it fails.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Path path = Paths.get(file.getAbsolutePath());
                    try {
                        Files.delete(path);
                        file.getAbsolutePath();
                    } catch (IOException e) {
                        file.getAbsolutePath();
                        System.out.println("文件删除失败: " + e.getMessage());
                    }
                } else {
                    if (!file.delete()) {
                        file.deleteOnExit();
                        file.getAbsolutePath();
                    } else {
                        file.getAbsolutePath();
                    }
                }
            }
        }
    }

}
