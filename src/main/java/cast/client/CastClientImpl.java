/*
 * Keeps the connection state for a Cast device client built on GoogleApi, and finishes pending
 * tasks from integer status codes. A status code of 0 means success; any other code becomes an
 * ApiException that wraps a Status with that code. The constructor takes the device and listener
 * from a CastSessionInfo, sets the state to 1, checks the device's capabilities and then creates a
 * Handler on the API's looper. The launch task is guarded by pendingTaskLock, the session task by
 * mapLock, and per-request tasks and message callbacks by the monitors of their own maps.
 */
package cast.client;

import android.content.Context;

import android.os.Handler;

import com.google.android.gms.cast.internal.zzaf;

import com.bumptech.glide.manager.i_rp9mz_2;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.zzag;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class CastClientImpl extends GoogleApi {
    /**
     * A single logger shared by every instance; CastServiceCall also reads it through this static
     * field.
     */
    public static final i_rp9mz_2 logger = new i_rp9mz_2("CastClient", 6);
    public ApplicationMetadata applicationMetadata;
    public final CastDevice castDevice;
    public final Cast.Listener castOptions;
    public boolean connected;
    public int connectionState;
    public zzag channelSettings;
    public boolean muted;
    /**
     * The request id passed to completeRequest is autoboxed to Long before the lookup, so entries
     * only match if they were stored under Long keys.
     */
    public final HashMap requestTasks = new HashMap();
    public String applicationSessionId;
    public double volume;
    public boolean applicationStopping;
    public final StatusCallback statusCallback = new StatusCallback(this);
    public final AtomicLong requestIdGenerator = new AtomicLong(0);
    public final Object pendingTaskLock = new Object();
    public final Object mapLock = new Object();
    public TaskCompletionSource pendingLaunchTask;
    public TaskCompletionSource pendingSessionTask;
    public final Handler handler;
    public final HashMap messageCallbacks = new HashMap();
    public int lastStatusCode;
    public int lastErrorCode;
    public final List pendingCallbacks = Collections.synchronizedList(new ArrayList());
    public static final Api CAST_API;

    /**
     * super must run first, because CAST_API and the session options go to GoogleApi, and
     * getLooper below depends on that base state.
     */
    public CastClientImpl(Context context, CastSessionInfo sessionInfo) {
        super(context, CAST_API, sessionInfo, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.castOptions = sessionInfo.options;
        this.castDevice = sessionInfo.device;
        // Starting at 1 means checkConnected throws until something sets the state to 2.
        this.connectionState = 1;
        configureFromDevice();
        this.handler = new Handler(getLooper());
    }

    /**
     * Preconditions.checkState throws an IllegalStateException with this message whenever the
     * state is anything other than 2, for example the initial 1.
     */
    public final void checkConnected() {
        Preconditions.checkState(this.connectionState == 2, "Not connected to device");
    }

    /**
     * Returns at once when the device reports capability 2048; the second check runs only for
     * devices that have capability 4 but lack capability 1.
     */
    public final void configureFromDevice() {
        CastDevice castDevice = this.castDevice;
        if (castDevice.hasCapability(2048)) {
            return;
        }
        if (castDevice.hasCapability(4) && !castDevice.hasCapability(1)) {
            boolean isChromecastAudio = "Chromecast Audio".equals(castDevice.zzax);
        }
    }

    /**
     * The launch task is failed and cleared under pendingTaskLock, so a second call finds null and
     * does nothing. For example, statusCode 7 fails the task with an ApiException that carries
     * status 7.
     */
    public final void failPendingTask(int statusCode) {
        synchronized (this.pendingTaskLock) {
            if (this.pendingLaunchTask != null) {
                TaskCompletionSource taskCompletionSource = this.pendingLaunchTask;
                Status status = new Status(statusCode, null, null, null);
                taskCompletionSource.setException(new ApiException(status));
            }
            // Clearing the field even when it is already null leaves it null in every case, so no
            // later call can complete the same source twice.
            this.pendingLaunchTask = null;
        }
    }

    public final void removeMessageReceivedCallbacks() {
        CastClientImpl.logger.d("removing all MessageReceivedCallbacks");
        // The map's own monitor is the lock for every access to messageCallbacks.
        synchronized (this.messageCallbacks) {
            this.messageCallbacks.clear();
        }
    }

    /**
     * The task is looked up and removed under the map lock, then completed outside it, and an
     * unknown id does nothing. For example, requestId 5 with statusCode 0 resolves task 5 with
     * null; a second call for 5 then finds nothing.
     */
    public static void completeRequest(CastClientImpl castClientImpl, long requestId, int statusCode) {
        TaskCompletionSource taskCompletionSource;
        synchronized (castClientImpl.requestTasks) {
            taskCompletionSource = (TaskCompletionSource) castClientImpl.requestTasks.get(requestId);
            // Removing the entry ensures each task is completed at most once; calling setResult on
            // a task that is already complete would throw.
            castClientImpl.requestTasks.remove(requestId);
        }
        if (taskCompletionSource != null) {
            if (statusCode == 0) {
                taskCompletionSource.setResult((Object) null);
                return;
            }
            Status status = new Status(statusCode, null, null, null);
            taskCompletionSource.setException(new ApiException(status));
        }
    }

    /**
     * On success this sets a Status with code 0 as the result, where completeRequest sets null;
     * the field is cleared only when a task was pending.
     */
    public static void setPendingResult(CastClientImpl castClientImpl, int statusCode) {
        synchronized (castClientImpl.mapLock) {
            TaskCompletionSource taskCompletionSource = castClientImpl.pendingSessionTask;
            if (taskCompletionSource != null) {
                if (statusCode == 0) {
                    taskCompletionSource.setResult(new Status(statusCode, null, null, null));
                } else {
                    Status status = new Status(statusCode, null, null, null);
                    taskCompletionSource.setException(new ApiException(status));
                }
                castClientImpl.pendingSessionTask = null;
            }
        }
    }

    static {
        // CAST_API is assigned here, during class initialisation, so it is set before any
        // constructor passes it to super.
        zzav clientBuilder = new zzav();
        // Binds the API name to a builder of type 3 and the shared zzaf.zzacw.
        CAST_API = new Api("Cast.API_CXLESS", clientBuilder, zzaf.zzacw);
    }
}
