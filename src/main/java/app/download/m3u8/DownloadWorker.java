/*
 * Thread that drives one M3u8DownloadTask in a mode chosen at construction. Mode 0 scans existing
 * segment files to credit bytes already on disk and queues the remaining segments on the task's
 * executor. It then shuts the executor down and polls until it terminates, and under the task lock
 * builds the local file once and reports completion. Mode 1 cancels the task and force-stops the
 * pool; any other mode only clears pending file creation, cleans up and force-stops the pool.
 */
package app.download.m3u8;

import com.lanlato.cache.downloader.model.CacheTaskItem;

import app.download.tasks.TaskRunnable;

import app.util4.AppUtils;

import app.m3u8.M3u8Exception;

import app.media.segment.SegmentItem;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.concurrent.ThreadPoolExecutor;

public final class DownloadWorker extends Thread {

    /**
     * 0 resumes and downloads, 1 cancels, and any other value stops without cancelling.
     */
    public final int mode;
    public final M3u8DownloadTask task;


    public DownloadWorker(M3u8DownloadTask requester, int i) {
        this.mode = i;
        this.task = requester;
    }

    @Override
    public final void run() {
        float count = 0;
        switch (this.mode) {
            case 0: {
                int i = 0;
                while (i < this.task.segmentCount) {
                    SegmentItem segment = this.task.segments.get(i);
                    File file = new File(this.task.saveDir, segment.getFileName());
                    if (file.exists()) {
                        // A zero-length file counts as not downloaded and is deleted so the
                        // segment is fetched again.
                        if (file.length() > 0) {
                            segment.fileSize = file.length();
                            file.length();
                            segment.downloaded = true;
                            this.task.downloadedBytes.getAndAdd(segment.fileSize);
                        } else {
                            AppUtils.deleteFileIfExists(file);
                        }
                    }
                    // Durations of every segment are summed, downloaded or not, and the total is
                    // stored truncated in startTime; for example 9.6 s and 4.5 s give 14.
                    count += segment.duration;
                    ++i;
                }
                this.task.taskItem.startTime = (long) count;
                this.task.downloadedBytes.get();

                for(int i2 = 0; i2 < this.task.segmentCount; ++i2) {
                    SegmentItem segment = this.task.segments.get(i2);
                    // Segments marked downloaded are checked on disk again; only those still
                    // present with data count as completed, and the rest are resubmitted.
                    if(segment.downloaded) {
                        File file = new File(this.task.saveDir, segment.getFileName());
                        if(file.exists() && file.length() > 0) {
                            this.task.completedSegments.incrementAndGet();
                            continue;
                        }
                    }

                    // Each segment still missing runs as a TaskRunnable with code 12 on the task's
                    // pool.
                    this.task.executor.execute(new TaskRunnable(this, 12, segment));
                }

                if(this.task.executor != null) {
                    // shutdown lets queued segment jobs finish but accepts no new ones, which
                    // makes isTerminated below mean that every submitted segment has ended.
                    this.task.executor.shutdown();
                }

                // wait until all segment downloads have finished
                while(this.task.executor != null && !this.task.executor.isTerminated()) {
                    try {
                        // Polls every 1.5 seconds; an interruption is swallowed and the wait
                        // simply continues.
                        Thread.sleep(1500);
                    }
                    catch(Exception e) {
                    }

                    try {
                        ThreadPoolExecutor pool = this.task.executor;
                        pool.getQueue().size();
                        pool.getActiveCount();
                        pool.getCompletedTaskCount();
                        pool.getTaskCount();
                        CacheTaskItem item = this.task.taskItem;
                    }
                    catch(Exception e) {
                    }
                }
                // The lock plus the flag, cleared before building, make the local file get built
                // at most once; modes 1 and default clear the flag, so a stopped task skips this
                // block.
                synchronized (this.task.lock) {
                    if (this.task.fileCreatePending.get()) {
                        this.task.fileCreatePending.set(false);
                        try {
                            M3u8DownloadTask.createLocalFile(this.task);
                        } catch (Exception e) {
                            M3u8Exception exception = new M3u8Exception("m3u8:\u521b\u5efa\u672c\u5730\u6587\u4ef6\u5931\u8d25");
                            exception.getMessage();
                            this.task.cleanup();
                            this.task.pause();
                            this.task.onError(exception);
                            return;
                        }
                        this.task.cleanup();
                        // finalBytes takes the running byte total after the file is built, and the
                        // listener is then told 100 percent along with completed and total segment
                        // counts.
                        this.task.finalBytes = this.task.downloadedBytes.get();
                        if (this.task.request != null) {
                            this.task.request.updateProgress(100.0F, this.task.finalBytes,
                                    this.task.completedSegments.get(), this.task.segmentCount, this.task.progressPercent);
                        }
                        this.task.finish();
                        // After finish, totalBytes is replaced by the actual size of the save
                        // folder on disk.
                        this.task.totalBytes = AppUtils.getFolderSize(this.task.saveDir);
                        try {
                            NumberFormat format = new DecimalFormat("###.00");
                            if (this.task.totalBytes >= 1073741824) {
                                format.format(this.task.totalBytes / 1.073741824E09);
                            } else if (this.task.totalBytes >= 1048576) {
                                format.format(this.task.totalBytes / 1.048576E06);
                            } else if (this.task.totalBytes >= 1024) {
                                format.format(this.task.totalBytes / 1024.0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }

            case 1: {
                this.task.cleanup();
                this.task.fileCreatePending.set(false);
                // The item is cancelled through the shared cancel before the pool is
                // force-stopped, and shutdownNow interrupts running segment jobs and drops queued
                // ones.
                this.task.cancel();
                if(this.task.executor != null) {
                    try {
                        this.task.executor.shutdownNow();
                    }
                    catch(Exception e) {
                    }
                }

                return;
            }

            default: {

                // Unlike mode 1, this path neither cancels the task nor changes the item's state.
                this.task.fileCreatePending.set(false);
                this.task.cleanup();
                try {
                    if (this.task.executor != null) {
                        this.task.executor.shutdownNow();
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
