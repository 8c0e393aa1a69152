/*
 * One TimerTask class serves several timers. taskType, fixed at construction, picks the branch in
 * run, and target is the object that branch casts and mutates. run executes on the Timer's thread,
 * so branches change the target's fields off the UI thread and hand UI work off through post or
 * runOnUiThread. Branches 1 and 4 sample a download's progress each tick, report it when it moved,
 * and finish the download once it completes. Branch 5 and the default branch count ticks up to 30,
 * then cancel the activity's timer and post work to the UI thread.
 */
package helper;

import android.view.View;

import androidx.appcompat.app.i_mprz9_2;

import cn.dorrivio.av.controller.view.AvPrepareView;

import listener.DownloadListener;

import download.AdLoader;

import app.download.m3u8.M3u8DownloadTask;

import decoder.MediaCodecDecoder;

import tasks.TaskExecutor;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import z.ju.ma.ui.activity.VideoDetailActivity;
import app.ui.activity.DetailActivity2;

/**
 * 用于索引源定时器的匿名内部类转变为一个核心方法的多态工具
 */
public final class TimerTaskRunner extends TimerTask {

    /**
     * taskType picks the branch, and target must be the type that branch casts to. Any value other
     * than 0, 1, 4 and 5 falls to the default branch (kinds 2 and 3 are in TimerTaskRunnerRoles, out of
     * the build).
     */
    public final int taskType;
    public final Object target;

    public TimerTaskRunner(Object target, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;

        switch (taskType) {
            case 0: {
                // Branch 0 only posts work to the speed text view's queue, and does nothing when
                // that view is null.
                AvPrepareView view = (AvPrepareView) target;
                // 刷新UI的逻辑
                View speedText = view.speedText;
                if (speedText != null) {
                    speedText.post(new i_mprz9_2(this, 13));
                }
                break;
            }
            case 1: {
                AdLoader loader = (AdLoader) target;
                // 监控的核心代码
                if (loader.bufferedOut.get() != 0L) {
                    // On completion, progress is forced to total and one final 100 percent report
                    // is sent before finish.
                    if (loader.future.isCompleted()) {
                        loader.progress.set(loader.total);
                        loader.downloadHolder.updateSegmentProgress(100.0F, loader.bufferedOut.get(), loader.progress.get(), loader.total, loader.speed);
                        loader.lastProgress = 100.0F;
                        loader.lastBytes = loader.bufferedOut.get();
                        loader.finish();
                    } else {
                        // 修复1上报进度 > 总进度的问题
                        if (loader.progress.get() >= loader.total) {
                            loader.progress.set(loader.total);
                        }
                        // Percent of total; for example, progress 45 of total 200 gives 22.5.
                        float progress = 1.0F * loader.progress.get() * 100.0F / (float) loader.total;
                        // The report is skipped when the percent moved by less than 0.01 points,
                        // or when no bytes arrived since the last sample. The flag is true exactly
                        // in those cases and suppresses the report.
                        boolean changed = Math.abs(progress - loader.lastProgress) < 0.01F
                                || loader.bufferedOut.get() <= loader.lastSampleBytes;
                        if (!changed) {
                            long now = System.currentTimeMillis();
                            // Speed is the bytes since the last sample divided by the elapsed
                            // seconds. For example, 500,000 bytes over 2,000 ms gives 250,000
                            // bytes per second.
                            loader.speed = (float) (loader.bufferedOut.get() - loader.lastSampleBytes)
                                    / ((float) (now - loader.lastSampleTime) / 1000.0F);
                            loader.downloadHolder.updateSegmentProgress(
                                    progress,
                                    loader.bufferedOut.get(),
                                    loader.progress.get(),
                                    loader.total,
                                    loader.speed
                            );
                            // The reported percent, byte count and time become the baseline for
                            // the next tick's comparison and speed.
                            loader.lastProgress = progress;
                            loader.lastSampleBytes = loader.bufferedOut.get();
                            loader.lastSampleTime = now;
                            Objects.toString(loader.progress);
                            Objects.toString(loader.listener);
                        }
                    }
                }
                break;
            }
            case 4: {
                // Branch 4 follows branch 1 for an M3U8 task, counting completed segments against
                // segmentCount; 3 of 12 segments gives 25 percent. Reports go to request only when
                // it is non-null, but the state updates happen either way.
                M3u8DownloadTask task = (M3u8DownloadTask) target;
                // 监控的核心代码
                if (task.downloadedBytes.get() != 0L) {
                    // Completion here is decided by the finished flag, not by a future.
                    if (task.finished) {
                        task.completedSegments.set(task.segmentCount);
                        DownloadListener callback = task.request;
                        if (callback != null) {
                            callback.updateProgress(100.0F, task.downloadedBytes.get(), task.completedSegments.get(), task.segmentCount, task.speed);
                        }
                        task.progressPercent = 100.0F;
                        task.finalBytes = task.downloadedBytes.get();
                        task.finish();
                    } else {
                        // 修复1上报进度 > 总进度的问题
                        if (task.completedSegments.get() >= task.segmentCount) {
                            task.completedSegments.set(task.segmentCount);
                        }
                        float progress = 1.0F * task.completedSegments.get() * 100.0F / (float) task.segmentCount;
                        boolean changed = Math.abs(progress - task.progressPercent) < 0.01F
                                || task.downloadedBytes.get() <= task.lastSpeedBytes;
                        if (!changed) {
                            long now = System.currentTimeMillis();
                            task.speed = (float) (task.downloadedBytes.get() - task.lastSpeedBytes)
                                    / ((float) (now - task.lastSpeedTime) / 1000.0F);
                            DownloadListener callback = task.request;
                            if (callback != null) {
                                callback.updateProgress(progress, task.downloadedBytes.get(), task.completedSegments.get(), task.segmentCount, task.speed);
                            }
                            task.progressPercent = progress;
                            task.lastSpeedBytes = task.downloadedBytes.get();
                            task.lastSpeedTime = now;
                            Objects.toString(task.completedSegments);
                            Objects.toString(task.request);
                        }
                    }
                }
                break;
            }
            case 5: {
                DetailActivity2 activity = (DetailActivity2) target;
                if (!activity.isFinishing()) {
                    // Counter values 0 through 29 just increment, so a counter starting at zero
                    // fires on the 31st run.
                    if (activity.lastTickTime < 30L) {
                        ++activity.lastTickTime;
                    } else {
                        activity.lastTickTime = 0L;
                        Timer timer = activity.autoChangeTimer;
                        if (timer != null) {
                            // Cancelling from inside the running task lets this run finish and
                            // stops every later run. Both the timer and task references are then
                            // cleared.
                            timer.cancel();
                        }
                        activity.autoChangeTimer = null;
                        activity.autoChangeTask = null;
                        // The follow-up is posted to the UI thread because run executes on the
                        // timer's thread.
                        activity.runOnUiThread(new MediaCodecDecoder(this, 10));
                    }
                }
                break;
            }
            default: {
                // Repeats branch 5's counting on VideoDetailActivity's elapsedSeconds,
                // progressTimer and progressTask fields.
                VideoDetailActivity activity = (VideoDetailActivity) target;
                if (!activity.isFinishing()) {
                    if (activity.elapsedSeconds < 30L) {
                        ++activity.elapsedSeconds;
                    } else {
                        activity.elapsedSeconds = 0L;
                        Timer timer = activity.progressTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        activity.progressTimer = null;
                        activity.progressTask = null;
                        activity.runOnUiThread(new TaskExecutor(this, 15));
                    }
                }
                break;
            }
        }
    }
}
