/*
 * Downloads one media response into a ".tmp" file under saveDir and renames it to fileName once it
 * is complete. onStart opens the temp file as a RandomAccessFile, sized up front when totalSize is
 * known, and then picks a path. Images, a size level of one, and known-length responses without
 * range support all go through a single downloadRange call; ranged responses with more segments
 * are split into downloadSegment calls; responses of unknown length go through saveFile.
 * downloadRange gathers bytes into large buffers and queues them as DataChunk entries with file
 * offsets for the FlushThread writer, which it starts lazily. The failed, aborted and cancelled
 * flags and the writer's started and stopped flags are shared between these paths, and onError
 * reports the first failure to the holder.
 */
package app.download2;

import android.os.Build;

import app.download.android10.DataChunk;
import app.media.DownloadTaskHolder;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.util.AppUtils;

import com.lanlato.downloader.model.VideoTaskItem;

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

public final class VideoDownloadTask extends BaseDownloadTask {
    public final File saveDir;
    /**
     * Incremented each time a downloadRange call reads its stream to the end.
     */
    public final AtomicInteger finishedCount = new AtomicInteger(0);
    /**
     * Opened in onStart on the temp file; closed by closeFiles, finishDownload and onError.
     */
    public RandomAccessFile bufferedOut;
    public File tempFile;
    /**
     * Created once per task and started at most once, inside synchronized blocks in downloadRange.
     */
    public final FlushThread writer;
    /**
     * Checked on every read in downloadRange; when set, the loop stops the writer and closes all
     * streams.
     */
    public volatile boolean aborted;

    public VideoDownloadTask(VideoTaskItem taskItem, File saveDir, DownloadTaskHolder taskHolder) {
        super(taskItem, taskHolder);
        this.saveDir = saveDir;
        // A concurrent queue because several downloadRange loops may offer chunks while the writer
        // runs on its own thread.
        this.chunkQueue = new ConcurrentLinkedQueue<>();
        this.writer = new FlushThread(this, 1);
    }

    /**
     * A null array returns at once and null entries are skipped. On API 26 and up, Files.delete
     * throws for a missing or undeletable file and the message is only printed. Below 26, a failed
     * File.delete falls back to deleteOnExit.
     */
    public static void deleteFiles(File... files) {
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Api >= 26，使用新的java.nio.file.Path API
                    Path path = Paths.get(file.getAbsolutePath());
                    try {
                        Files.delete(path);
                    } catch (IOException e) {
                        // 删除失败，处理异常
                        System.out.println("文件删除失败: " + e.getMessage());
                    }
                } else {
                    // Api < 26，使用Java的标准API删除文件
                    boolean deleted = file.delete();
                    if (!deleted) {
                        file.deleteOnExit();  // 如果无法立即删除，标记为退出时删除
                    }
                }
            }
        }
    }

    public final void createTempFile() {
        // The temp name is fileName plus ".tmp"; finishDownload later renames it to fileName in
        // the same directory.
        tempFile = new File(saveDir, fileName + ".tmp");
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        if (!tempFile.exists()) {
            try {
                // A creation failure is only printed; onStart still opens the file in "rw" mode,
                // which can create it.
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Used when the response has no Content-Length. Reads arrive 8 KB at a time, collect in a 4 MB
     * buffer, and are written out in blocks of about 2 MB, so each block is one write call.
     */
    public final void saveFile(Response response, File fileNow) {
        ResponseBody body = response.body();
        if (body == null) {
            onError(new Exception("Android9Factory: saveFile: body is null"));
            return;
        }
        InputStream is = body.byteStream();
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        byte[] buffer = new byte[1024 * 8];    // 8K
        // 增大缓冲区大小
        int numBufferSize = 1024 * 1024 * 4;    // 4M
        byte[] numBuffer = new byte[numBufferSize];// 4M
        try {
            fos = new FileOutputStream(fileNow);
            bos = new BufferedOutputStream(fos);
            long sum = 0;
            int read, numOffset = 0, numRead = 0;
            while ((read = is.read(buffer)) != -1) {
                sum += read;
                numRead += read;
                System.arraycopy(buffer, 0, numBuffer, numOffset, buffer.length);
                numOffset += read;
                // Example: 8,192-byte reads reach 2,097,152 bytes, half the buffer, after 256
                // reads; that block is written and a new buffer is allocated.
                if (numRead >= numBufferSize / 2) {  // 大于等于缓冲区一半大小
                    bos.write(numBuffer, 0, numRead);
                    numBuffer = new byte[numBufferSize];
                    numOffset = 0;
                    numRead = 0;
                }
                // With no known total, the second argument is sum times 100 and the flag is false,
                // so progress is shown without a real percentage.
                if (totalSize > 0) {
                    reportProgress(sum, totalSize, true);
                } else {
                    reportProgress(sum, sum * 100L, false);
                }
            }
            if (numRead > 0) {
                // 剩余部分
                bos.write(numBuffer, 0, numRead);
            }
            bos.flush();
            // The byte count read is passed as both progress and total, so the holder shows 100%.
            finishDownload(sum, sum);
        } catch (IOException e) {
            // Only the first failure closes the output file and calls onError; later ones are
            // dropped.
            if (!this.failed) {
                this.closeFiles();
                onError(new Exception("Android9Factory: saveFile: " + e.getMessage()));
            }
        } finally {
            AppUtils.closeQuietly(is);
            AppUtils.closeQuietly(fos);
            AppUtils.closeQuietly(bos);
        }
    }


    /**
     * Stops the writer, closes the output file, renames the temp file to its final name, records
     * the final path on the item, and notifies the holder with the done flag set.
     */
    public final void finishDownload(long progress, long total) {
        writer.stopped = true;
        this.closeFiles();
        // 都读完了，重命名
        if (this.tempFile != null && this.fileName != null) {
            this.tempFile.renameTo(new File(this.saveDir, this.fileName));
            ((VideoTaskItem) this.item).setFilePath(((VideoTaskItem) this.item).getSaveDir() + File.separator + this.fileName);
        }
        // 完成
        DownloadTaskHolder taskHolder = (DownloadTaskHolder) this.holder;
        if (taskHolder != null) {
            taskHolder.updateProgress(progress, total, true);
        }
    }

    /** Closes the output file. */
    public final void closeFiles() {
        AppUtils.closeQuietly(bufferedOut);
    }

    @Override
    public final void onStart(Response response) {
        try {
            this.createTempFile();
            this.bufferedOut = new RandomAccessFile(this.tempFile, "rw");
            // Presizing lets chunks be written at their own offsets in any order.
            if (this.totalSize > 0) {
                this.bufferedOut.setLength(this.totalSize);
            }

            // 图片单线程下载
            VideoTaskItem taskItem = (VideoTaskItem) this.item;
            String contentType = taskItem.contentType;
            // Image content types are always fetched as one segment from the response already
            // open.
            if (contentType != null && contentType.contains("image")) {
                segmentCount = 1;
                segmentProgress = new long[segmentCount];
                segmentFiles = new File[segmentCount];
                this.downloadRange(0, 0, 0, 0, response, 1);
                return;
            }

            // 普通多线程判断
            if (this.rangeSupported && this.totalSize > 0) {
                // 本地计算多线程个数
                segmentCount = AppUtils.getSizeLevel(this.totalSize);
                segmentProgress = new long[segmentCount];
                segmentFiles = new File[segmentCount];
                // 1分段:直接下载
                if (segmentCount == 1) {
                    this.downloadRange(0, 0, 0, 0, response, 1);
                    return;
                }

                // 多线程下载
                long step = this.totalSize / segmentCount;
                long start = 0, end;
                for (int i = 0; i < segmentCount; i++) {
                    end = start + step - 1;
                    if (i == segmentCount - 1) {
                        end = this.totalSize - 1;
                    }
                    downloadSegment(i, start, end);
                    start += step;
                }
                // The first response body is closed here because each segment is fetched by its
                // own downloadSegment call.
                AppUtils.closeQuietly(response.body());
            } else {
                // 有Content-Length，普通单线程下载 或 不支持多线程，单线程方式下载
                if (this.totalSize > 0) {
                    segmentCount = 1;
                    segmentProgress = new long[segmentCount];
                    segmentFiles = new File[segmentCount];
                    this.downloadRange(0, 0, 0, 0, response, 1);
                } else {
                    // 无Content-Length，或其他，单一文件方式下载
                    this.saveFile(response, this.tempFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 关闭流
            this.closeFiles();
            // 错误,错误
            DownloadTaskHolder taskHolder = (DownloadTaskHolder) this.holder;
            if (taskHolder != null) {
                app.download.VideoDownloadTask.handleError((app.download.VideoDownloadTask) taskHolder.mTarget, e);
            }
        }
    }


    @Override
    public final void downloadRange(long start, long end, int startFileIndex, long currentIndex, Response response, int which) {
        ResponseBody body = response.body();
        if (body == null) {
            onError(new Exception("Android9Factory: handlerResponse: body is null"));
            return;
        }

        String range = response.header("Content-Length");
        try {
            Long.parseLong(range);
        } catch (Exception ignored) {
            // 无效的Content-Length，忽略
        }
        // 接着上次的位置开始下载
        RandomAccessFile fis = null;
        if (this.segmentFiles[startFileIndex] != null) {
            try {
                fis = new RandomAccessFile(this.segmentFiles[startFileIndex],"rwd");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        byte[] buffer = new byte[1024 * 8];    // 8K
        long sum = 0;
        int read;
        long lastPosition = currentIndex;
        int numBufferSize = 1024 * 1024 * 2;    // 2M
        byte[] numBuffer = new byte[numBufferSize];
        int numOffset = 0, numRead = 0;
        InputStream is = body.byteStream();
        try {
            while ((read = is.read(buffer)) > 0) {
                // 暂停
                if (this.cancelled.get() && which == 0) {
                    this.writer.stopped = false;
                    this.writer.started = false;
                    AppUtils.closeAll(fis, is, response.body());
                    return;
                }
                // 下载失败则停止执行
                if (this.failed) {
                    this.writer.stopped = true;
                    this.writer.started = false;
                    AppUtils.closeAll(fis, is, response.body());
                    this.closeFiles();
                    return;
                }
                // 失败已中断
                if (this.aborted) {
                    this.writer.stopped = true;
                    this.writer.started = false;
                    AppUtils.closeAll(fis, is, response.body());
                    this.closeFiles();
                    this.aborted = true;
                    return;
                }

                numRead += read;
                System.arraycopy(buffer, 0, numBuffer, numOffset, buffer.length);
                numOffset += read;
                sum += read;
                // Example: a segment starting at 2,500,000 that resumes at currentIndex 3,000,000
                // and has read 8,192 new bytes records 508,192.
                this.segmentProgress[startFileIndex] = currentIndex - start + sum;
                // Chunks are queued in blocks of about 1 MB, half of the 2 MB buffer.
                if (numRead >= numBufferSize / 2) {  // 大于等于缓冲区一半大小
                    // Synchronized so that only one concurrent reader starts the writer thread.
                    synchronized (this) {
                        if (this.writer != null && !this.writer.started) {
                            this.writer.started = true;
                            this.writer.stopped = false;
                            this.writer.start();
                        }
                    }
                    DataChunk downloadBuffer = new DataChunk();
                    downloadBuffer.data = numBuffer;
                    downloadBuffer.length = numRead;
                    // The offset is the absolute position in the output file where this chunk
                    // belongs.
                    downloadBuffer.offset = lastPosition;
                    this.chunkQueue.offer(downloadBuffer);

                    lastPosition += numRead;
                    // 此处将读入的文件位置记录存入一个文件中，以备暂停或失败时重新下载
                    if (fis != null) {
                        fis.seek(0);
                        fis.write(("" + lastPosition).getBytes(StandardCharsets.UTF_8));
                    }
                    // 重置
                    numBuffer = new byte[numBufferSize];
                    numOffset = 0;
                    numRead = 0;
                }

                // 获取当前瞬时进度进行显示
                if (this.totalSize > 0) {
                    long total = 0;
                    for (long value : this.segmentProgress) {
                        total += value;
                    }
                    this.reportProgress(total, this.totalSize, true);
                }
            }
            // Bytes left over at the end of the stream, under the 1 MB threshold, are queued as
            // one final chunk.
            if (numRead > 0) {
                synchronized (this) {
                    if (this.writer != null && !this.writer.started) {
                        this.writer.started = true;
                        this.writer.start();
                    }
                }
                DataChunk downloadBuffer = new DataChunk();
                downloadBuffer.data = numBuffer;
                downloadBuffer.length = numRead;
                downloadBuffer.offset = lastPosition;
                this.chunkQueue.offer(downloadBuffer);

                lastPosition += numRead;
                if (fis != null) {
                    fis.seek(0);
                    fis.write(("" + lastPosition).getBytes(StandardCharsets.UTF_8));
                }
            }

            // 一定要更新到100%
            if (this.totalSize <= 0) {
                totalSize = sum;
                this.reportProgress(sum, totalSize, true);
            } else {
                long total = 0;
                for (long value : this.segmentProgress) {
                    total += value;
                }
                this.reportProgress(total, this.totalSize, true);
            }
            // 读完++
            this.finishedCount.getAndAdd(1);

            AppUtils.closeAll(fis, is, response.body());
            // 删除临时文件
            deleteFiles(segmentFiles[startFileIndex]);
        } catch (Exception e) {
            e.printStackTrace();
            // 错误
            this.onRangeError(start, end, startFileIndex, e, which, -5);
        } finally {
            AppUtils.closeAll(fis, is, response.body());
        }
    }


    /**
     * Removes the temp file and every segment position file; null entries are skipped by
     * deleteFiles.
     */
    public final void cleanup() {
        deleteFiles(this.tempFile);
        deleteFiles(this.segmentFiles);
    }

    @Override
    public final void onError(Exception e) {
        // The failed flag makes this run once, so later errors from other segments are ignored.
        if (this.failed) {
            return;
        }
        e.printStackTrace();
        this.failed = true;
        // 结束flush线程
        this.writer.stopped = true;
        // 关闭流
        AppUtils.closeQuietly(bufferedOut);
        ((VideoTaskItem) this.item).exception = e;
        // 错误,错误
        DownloadTaskHolder taskHolder = (DownloadTaskHolder) this.holder;
        if (taskHolder != null) {
            app.download.VideoDownloadTask.handleError((app.download.VideoDownloadTask) taskHolder.mTarget, e);
        }
    }


}
