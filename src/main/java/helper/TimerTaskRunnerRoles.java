/*
 * Runs one of two cast media-session jobs, picked by taskType over a target whose type must match
 * that kind, else the cast fails. Kind 2 sends a tracker's pending ids over its channel and posts
 * itself again, so it repeats every timeoutMs until it is removed from the handler. Kind 3 turns a
 * queue of ids into one media command, or into a failed result when the client is not connected,
 * and keeps that result on the pending request. Any other kind does nothing.
 */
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
 * Kinds 2 and 3 of TimerTaskRunner, moved here verbatim; this file is out of the build: Play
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
            case 2: {
                MediaSessionTracker tracker = (MediaSessionTracker) target;
                tracker.channel.sendPending(tracker.pendingIds);
                // Posting this same task again on the channel's handler makes the send recur; with
                // a timeoutMs of 5000 it runs about every five seconds.
                tracker.channel.handler.postDelayed(this, tracker.timeoutMs);
                break;
            }
            case 3: {
                PendingRequest pending = (PendingRequest) target;
                ArrayDeque<Integer> ids = pending.queue;
                // Nothing is sent while the queue is empty, while pending.result still holds a
                // result, or while timeoutMs is 0.
                if (!ids.isEmpty() && pending.result == null && pending.timeoutMs != 0L) {
                    int[] idArray = CastPatterns.toIntArray(ids);
                    MediaClient fn = pending.tracker;
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    BasePendingResult result;
                    // A disconnected client gets a failed result instead of a scheduled request,
                    // yet the queue is still cleared below, so those ids are dropped.
                    if (!fn.isConnected()) {
                        result = MediaClient.createFailedResult();
                    } else {
                        MediaCommandRequest request = new MediaCommandRequest(fn, idArray);
                        MediaClient.scheduleRequest(request);
                        result = request;
                    }
                    pending.result = result;
                    // The callback is attached only after the result is stored, and clearing ids
                    // afterwards keeps the same ids from being sent twice.
                    result.setResultCallback(new DetailViewModel(pending, 1));
                    ids.clear();
                }
                break;
            }
        }
    }
}
