package helper;


import android.view.View;

import androidx.appcompat.app.i_mprz9_2;

import cn.dorrivio.av.controller.view.AvPrepareView;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;

import app.holder.TypedHolder;

import media.DetailViewModel;
import media.MediaClient;
import app.parcel.MediaCommandRequest;
import app.parcel.MediaSessionTracker;
import media.PendingRequest;

import download.AdLoader;

import app.download.m3u8.M3u8DownloadTask;

import decoder.MediaCodecDecoder;

import tasks.TaskExecutor;

import cast.CastPatterns;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import z.ju.ma.ui.activity.VideoDetailActivity;
import app.ui.activity.DetailActivity2;

/**
 * Kinds 1 to 3 of TimerTaskRunner, moved here verbatim; this file is out of the build: the progress
 * monitor of download.AdLoader (a class that exists nowhere; no caller makes kind 1) and Play
 * Services cast's media-session pending-request timers (app.parcel.MediaSessionTracker and
 * media.PendingRequest, on cast-framework internals).
 */
final class TimerTaskRunnerRoles extends TimerTask {
    public final int taskType;
    public final Object target;

    TimerTaskRunnerRoles(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;

        switch (taskType) {
            case 1: {
                AdLoader loader = (AdLoader) target;
                // 监控的核心代码
                if (loader.bufferedOut.get() != 0L) {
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
                        // Percent of total, for example progress 250 of total 1000 gives 25.0.
                        float progress = 1.0F * loader.progress.get() * 100.0F / (float) loader.total;
                        // The update is skipped when the percent moved less than 0.01 or no new
                        // bytes arrived since the last sample.
                        boolean changed = Math.abs(progress - loader.lastProgress) < 0.01F
                                || loader.bufferedOut.get() <= loader.lastSampleBytes;
                        if (!changed) {
                            long now = System.currentTimeMillis();
                            // Bytes per second since the last sample, for example 512000 bytes
                            // over 2000 ms gives 256000.
                            loader.speed = (float) (loader.bufferedOut.get() - loader.lastSampleBytes)
                                    / ((float) (now - loader.lastSampleTime) / 1000.0F);
                            loader.downloadHolder.updateSegmentProgress(
                                    progress,
                                    loader.bufferedOut.get(),
                                    loader.progress.get(),
                                    loader.total,
                                    loader.speed
                            );
                            // These last-sample fields are the baseline for the next skip check
                            // and speed calculation.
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
            case 2: {
                MediaSessionTracker tracker = (MediaSessionTracker) target;
                tracker.channel.sendPending(tracker.pendingIds);
                // Reposts itself, so pending ids are sent again every timeoutMs for as long as the
                // handler keeps running it.
                tracker.channel.handler.postDelayed(this, tracker.timeoutMs);
                break;
            }
            case 3: {
                PendingRequest pending = (PendingRequest) target;
                ArrayDeque<Integer> ids = pending.queue;
                // Sends only when ids are queued, no result is outstanding and timeoutMs is
                // nonzero. While result is set, later runs skip.
                if (!ids.isEmpty() && pending.result == null && pending.timeoutMs != 0L) {
                    int[] idArray = CastPatterns.toIntArray(ids);
                    MediaClient fn = pending.tracker;
                    // Throws IllegalStateException off the main thread, so this branch must run on
                    // it.
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    BasePendingResult result;
                    // When the client is not connected, a failed result is used instead of
                    // scheduling a request.
                    if (!fn.isConnected()) {
                        result = MediaClient.createFailedResult();
                    } else {
                        MediaCommandRequest request = new MediaCommandRequest(fn, idArray);
                        MediaClient.scheduleRequest(request);
                        result = request;
                    }
                    pending.result = result;
                    result.setResultCallback(new DetailViewModel(pending, 1));
                    // Cleared after the request is issued, so the same ids are not sent twice.
                    ids.clear();
                }
                break;
            }
        }
    }
}
