/*
 * Runs one action for an AdLoader on its own thread, chosen by mode: 0 downloads, 1 pauses, any
 * other value stops. A download scans chunk files already on disk, queues the rest on the loader's
 * executor and waits for it. It then retries leftover chunks on a fresh two-thread pool when
 * failures stay within a quarter of the chunks, builds the local file and reports completion.
 * Pause and stop clear the loader's running flag and shut down both pools. The download checks
 * that flag before retrying and before finishing, so a pause or stop that lands first prevents
 * completion.
 */
package app.download;

import android.support.v4.media.i_rmzp9_2;

import androidx.appcompat.app.i_rpmz9_2;
import androidx.core.app.i_rm9pz_2;

import com.lanlato.downloader.model.VideoTaskItem;


import app.callback.M3u8Exception;

import app.data.DownloadManager;

import app.download3.DownloadHolder;

import app.media.hls.Chunk;

import app.media2.TaskExecutor;

import app.util.AppUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskWorker extends Thread {
    public final AdLoader task;
    public final int mode;

    public TaskWorker(AdLoader adLoader, int mode) {
        this.mode = mode;
        this.task = adLoader;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                runDownload();
                return;
            case 1:
                runPause();
                return;
            default:
                runStop();
                return;
        }
    }

    // Downloads all chunks, retries the failed ones and finalizes the task
    private void runDownload() {
        float totalDuration = 0.0f;
        // First pass: a non-empty file from an earlier run counts as done, and its length goes
        // into bitrate and downloadedBytes; an empty file is deleted so the chunk is fetched
        // again. Every chunk's duration is summed either way.
        for (int i = 0; i < this.task.chunkCount; i++) {
            Chunk chunk = (Chunk) this.task.chunks.get(i);
            File saveDir = this.task.saveDir;
            String fileName = chunk.videoFileName();
            File file = new File(saveDir, fileName);
            if (file.exists()) {
                if (file.length() > 0) {
                    chunk.bitrate = file.length();
                    file.length();
                    chunk.isDefault = true;
                    this.task.downloadedBytes.getAndAdd(chunk.bitrate);
                } else {
                    app.util4.AppUtils.deleteFileIfExists(file);
                }
            }
            totalDuration += chunk.duration;
        }
        // The float sum is truncated, e.g. 12.9 becomes 12.
        this.task.taskItem.videoLength = (long) totalDuration;
        this.task.downloadedBytes.get();
        File saveDir2 = this.task.saveDir;
        StringBuilder sb = new StringBuilder();
        String mName = this.task.taskItem.mName;

        // The cover file sits beside the chunks, named from mName with a "_cover.jpg" suffix; it
        // is fetched on a separate executor only when covers are enabled and no non-empty file
        // exists.
        File coverFile = new File(saveDir2, i_rmzp9_2.i_rp9mz(mName, "_cover.jpg", sb));
        if (DownloadManager.getInstance().config.coverEnabled && (!coverFile.exists() || coverFile.length() == 0)) {
            TaskExecutor.execute(new i_rpmz9_2(this, 16, coverFile));
        }
        // Second pass: only chunks marked done whose file is still non-empty count toward
        // finishedChunks; every other chunk is submitted to the main executor.
        for (int i2 = 0; i2 < this.task.chunkCount; i2++) {
            Chunk chunk2 = (Chunk) this.task.chunks.get(i2);
            if (chunk2.isDefault) {
                File saveDir3 = this.task.saveDir;
                String chunkFileName = chunk2.videoFileName();
                File chunkFile = new File(saveDir3, chunkFileName);
                if (chunkFile.exists() && chunkFile.length() > 0) {
                    this.task.finishedChunks.incrementAndGet();
                } else {
                    this.task.executor.execute(new i_rpmz9_2(this, 17, chunk2));
                }
            } else {
                this.task.executor.execute(new i_rpmz9_2(this, 17, chunk2));
            }
        }
        // shutdown lets queued chunk jobs run to completion, so the loop below waits for
        // termination by polling every 1.5 seconds and ignores interruptions.
        if (this.task.executor != null) {
            this.task.executor.shutdown();
        }
        while (this.task.executor != null && !this.task.executor.isTerminated()) {
            try {
                Thread.sleep(1500L);
            } catch (Exception e) {
            }
            try {
                ThreadPoolExecutor threadPoolExecutor = this.task.executor;
                threadPoolExecutor.getQueue().size();
                threadPoolExecutor.getActiveCount();
                threadPoolExecutor.getCompletedTaskCount();

                threadPoolExecutor.getTaskCount();
                VideoTaskItem taskItem = this.task.taskItem;
            } catch (Exception e2) {
            }
        }
        // The retry phase runs only if nothing paused or stopped the task meanwhile.
        if (this.task.running.get()) {
            this.task.failedCount.get();
            int failedCount = this.task.failedCount.get() * 100;
            int chunkCount = this.task.chunkCount;
            AdLoader adLoader = this.task;
            // Integer percentage of failed chunks: 3 of 10 gives 300/10 = 30, above 25, so the
            // method returns without retrying or finishing; 25 of 100 gives exactly 25 and
            // proceeds.
            if (failedCount / chunkCount > 25) {
                return;
            }
            // failedCount is reset and then counted again as each chunk is resubmitted, so
            // afterwards it holds the number of retried chunks.
            adLoader.failedCount.set(0);
            if (this.task.completedParts != null) {
                this.task.completedParts.shutdownNow();
            }
            this.task.completedParts = null;
            // A new two-thread pool replaces any earlier retry pool, which is force-stopped first.
            this.task.completedParts = Executors.newFixedThreadPool(2);
            for (int i3 = 0; i3 < this.task.chunkCount; i3++) {
                Chunk chunk3 = (Chunk) this.task.chunks.get(i3);
                if (chunk3.isDefault) {
                    File saveDir4 = this.task.saveDir;
                    String chunkFileName2 = chunk3.videoFileName();
                    File chunkFile2 = new File(saveDir4, chunkFileName2);
                    if (!chunkFile2.exists() || chunkFile2.length() <= 0) {
                        this.task.failedCount.incrementAndGet();
                        // Before resubmission, a retried chunk's width is set to ten times the
                        // configured chunkWidth, e.g. 3 becomes 30.
                        final int scaledWidth = DownloadManager.getInstance().config.chunkWidth * 10;
                        chunk3.width = scaledWidth;
                        this.task.completedParts.execute(new i_rm9pz_2(this, false, chunk3, 6));
                    }
                } else {
                    this.task.failedCount.incrementAndGet();
                    final int scaledWidth2 = DownloadManager.getInstance().config.chunkWidth * 10;
                    chunk3.width = scaledWidth2;
                    this.task.completedParts.execute(new i_rm9pz_2(this, false, chunk3, 6));
                }
            }
            if (this.task.completedParts != null) {
                this.task.completedParts.shutdown();
            }
            while (this.task.completedParts != null && !this.task.completedParts.isTerminated()) {
                try {
                    Thread.sleep(1500L);
                } catch (Exception e3) {
                }
                try {
                    ThreadPoolExecutor threadPoolExecutor2 = (ThreadPoolExecutor) this.task.completedParts;
                    threadPoolExecutor2.getQueue().size();
                    threadPoolExecutor2.getActiveCount();
                    threadPoolExecutor2.getCompletedTaskCount();

                    threadPoolExecutor2.getTaskCount();
                    this.task.failedCount.get();
                    VideoTaskItem taskItem2 = this.task.taskItem;
                } catch (Exception e4) {
                }
            }
        }
        // Checking and clearing running under the lock lets only one caller finish the task, and a
        // pause or stop that cleared it earlier skips finishing.
        synchronized (this.task.lock) {
            if (this.task.running.get()) {
                this.task.running.set(false);
                try {
                    // If building the local file fails, an error is reported and completion is not
                    // signalled.
                    AdLoader.createLocalFile(this.task);
                } catch (Exception e5) {
                    AdLoader adLoader2 = this.task;
                    M3u8Exception m3u8Exception = new M3u8Exception("m3u8:创建本地文件失败");
                    AdLoader.notifyError(adLoader2, m3u8Exception);
                    return;
                }
                this.task.stopWorkers();
                // totalBytes takes the byte count gathered so far, and progress is reported at 100
                // with the final chunk counts before notifyDone; totalSize is then measured from
                // the save folder on disk.
                this.task.totalBytes = this.task.downloadedBytes.get();
                long total = this.task.totalBytes;
                DownloadManager.getInstance().config.getClass();
                this.task.listener.updateSegmentProgress(100.0f, total, this.task.finishedChunks.get(), this.task.chunkCount, this.task.progress);
                this.task.notifyDone();
                this.task.totalSize = app.util4.AppUtils.getFolderSize(this.task.saveDir);
                AppUtils.formatFileSize(this.task.totalSize);
            }
        }
    }

    // Pauses the task and notifies the listener
    private void runPause() {
        // Calls stopWorkers before clearing running and notifies the listener if one is set. It
        // then force-stops both pools, interrupting running jobs, and ignores errors.
        AdLoader adLoader = this.task;
        adLoader.stopWorkers();
        adLoader.running.set(false);
        DownloadHolder downloadHolder = adLoader.listener;
        if (downloadHolder != null) {
            downloadHolder.onTaskPaused();
        }
        try {
            ThreadPoolExecutor threadPoolExecutor = adLoader.executor;
            if (threadPoolExecutor != null) {
                threadPoolExecutor.shutdownNow();
            }
        } catch (Exception e) {
        }
        try {
            ExecutorService executorService = adLoader.completedParts;
            if (executorService != null) {
                executorService.shutdownNow();
            }
        } catch (Exception e2) {
        }
    }

    // Stops the task without notifying the listener
    private void runStop() {
        // Same as pause, but running is cleared first and no listener is told.
        AdLoader adLoader = this.task;
        adLoader.running.set(false);
        adLoader.stopWorkers();
        try {
            ThreadPoolExecutor threadPoolExecutor = adLoader.executor;
            if (threadPoolExecutor != null) {
                threadPoolExecutor.shutdownNow();
            }
        } catch (Exception e) {
        }
        try {
            ExecutorService executorService = adLoader.completedParts;
            if (executorService != null) {
                executorService.shutdownNow();
            }
        } catch (Exception e2) {
        }
    }
}
