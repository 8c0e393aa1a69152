/*
 * Serves many unrelated roles from one class: the constructor sets kind and fills first and second
 * with the collaborators a role needs, and each method casts those fields back to the types it
 * expects. The roles cover a lazily built shared instance, forwarding window insets with saved
 * padding, failing tracked pending results, encoding event messages to bytes, handling HTTP
 * responses with retries, and download lifecycle callbacks. The download callbacks update a
 * VideoTaskItem, then post a message to the DownloadManager handler, call the listener registered
 * for the item's URL, and optionally update a notification. Other roles post export runnables to
 * an activity, show a consent form, or start an app update. Calling a method on an instance built
 * for another role fails with a ClassCastException or NullPointerException.
 */
package app.download3;

import android.app.Activity;
import android.app.Application;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.internal.ViewUtils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import adapters.ListenerAdapter;
import app.holder.AdCloseCallback;
import ads.AdConfig;
import alerts.PendingNotifier;

import app.network.RequestClient;

import app.download.android10.Android10DownloadTask;

import app.download.executor.DownloadCallback;
import app.download.executor.TaskConfig;

import app.multi.MultiDispatcher;

import app.media.DownloadTaskHolder;

import app.net.AppHelper;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.data.DownloadManager;

import okhttp3.Response;

import app.notification.NotificationHelper;

import app.event.PlayerHelper;

import app.callback3.RequestState;

import scan.MediaScanner;

import task.DownloadListener;
import app.action.ExportResultRunnable;

import app.filter.SettingsFragment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.holder.MultiHolder;
import app.ui.activity.OfflineTaskActivity;

/**
 * One class serves many roles. kind picks the behaviour, and first and second hold whatever that
 * role needs, so callers must use the constructor matching the methods they call. The roles that
 * build on library internals stand in DownloadHolderRoles.java (see README, Out of the build).
 */
public final class DownloadHolder implements OnApplyWindowInsetsListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, DownloadCallback, OnSuccessListener {
    /**
     * Built lazily by getInstance(); volatile so other threads see a fully built instance once the
     * reference is set.
     */
    public static volatile DownloadHolder instance;
    public static volatile Application appContext;
    // Selects which of the shared behaviours an instance takes.
    public final int kind;
    /**
     * What first and second hold depends on the role. The download callbacks expect first to be
     * the VideoTaskItem and second the DownloadManager, and failPendingResults() expects both to
     * be synchronized maps.
     */
    public Object first;
    public Object second;

    /**
     * Leaves first and second null and ignores z, so the caller must assign the fields itself, as
     * getInstance() does.
     */
    public DownloadHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Returns a new ImageRequest whose only field set here is name.
     */
    public static ImageRequest forName(String str) {
        ImageRequest imageRequest = new ImageRequest();
        imageRequest.name = str;
        return imageRequest;
    }

    /**
     * Writes the low 32 bits of j as four big-endian bytes and drops any higher bits: j =
     * 0x100000102 becomes 00 00 01 02.
     */
    public static void writeInt(DataOutputStream dataOutputStream, long j) throws IOException {
        dataOutputStream.writeByte(((int) (j >>> 24)) & 255);
        dataOutputStream.writeByte(((int) (j >>> 16)) & 255);
        dataOutputStream.writeByte(((int) (j >>> 8)) & 255);
        dataOutputStream.writeByte(((int) j) & 255);
    }


    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from building two instances.
     */
    public static DownloadHolder getInstance() {
        if (instance == null) {
            synchronized (DownloadHolder.class) {
                if (instance == null) {
                    DownloadHolder downloadHolder = new DownloadHolder(0, false);
                    downloadHolder.first = new PlayerHelper(4);
                    instance = downloadHolder;
                }
            }
        }
        return instance;
    }


    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // second must hold the padding saved before any insets arrived. A fresh copy is passed on
        // each call, so the listener can change it while the saved baseline stays the same.
        ViewUtils.RelativePadding saved = (ViewUtils.RelativePadding) this.second;
        ViewUtils.RelativePadding padding = new ViewUtils.RelativePadding(saved.start, saved.top, saved.end, saved.bottom);
        return ((ViewUtils.OnApplyWindowInsetsListener) this.first).onApplyWindowInsets(view, insetsCompat, padding);
    }



    public void failPendingResults(boolean z, Status status) {
        HashMap map;
        // A synchronizedMap must be locked by hand while it is copied. Working on copies means the
        // failure callbacks below run without holding either map's lock.
        synchronized ((Map) this.first) {
            map = new HashMap<>((Map) this.first);
        }
        HashMap map2;
        synchronized ((Map) this.second) {
            map2 = new HashMap<>((Map) this.second);
        }
        // When z is true every tracked result fails; when z is false only entries whose value is
        // true fail. With entries {A=true, B=false} and z false, only A is failed.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!z && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            if (!z && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
        }
    }



    /**
     * Needs the kind 21 constructor. The buffer is shared and reset on each call, so concurrent
     * calls on one instance would mix their output.
     */
    public byte[] encodeEvent(EventMessage eventMessage) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.first;
        byteArrayOutputStream.reset();
        try {
            DataOutputStream dataOutputStream = (DataOutputStream) this.second;
            String str = eventMessage.schemeIdUri;
            // writeBytes keeps only the low byte of each char. The layout is: scheme bytes, NUL,
            // value bytes (empty when value is null), NUL, duration, id, then the raw message
            // data.
            dataOutputStream.writeBytes(str);
            dataOutputStream.writeByte(0);
            String str2 = eventMessage.value;
            if (str2 == null) {
                str2 = "";
            }
            dataOutputStream.writeBytes(str2);
            dataOutputStream.writeByte(0);
            writeInt(dataOutputStream, eventMessage.durationMs);
            writeInt(dataOutputStream, eventMessage.id);
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            // toByteArray returns a new array, so the caller's bytes are not changed when the
            // buffer is reset on the next call.
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Kind 18 handles a download request for an Android10DownloadTask; every other kind passes the
     * response to a RequestClient.
     */
    @Override
    public void onSuccess2(Response apiResponse) {
        switch (this.kind) {
            case 18:
                int i = apiResponse.code();
                Android10DownloadTask android10DownloadTask = (Android10DownloadTask) this.second;
                if (i == 200) {
                    android10DownloadTask.onStart(apiResponse);
                    return;
                } else if (android10DownloadTask.retryCount < ((TaskConfig) app.config.DownloadManager.getInstance().config).totalSize) {
                    android10DownloadTask.retryCount++;
                    try {
                        android10DownloadTask.handlePublicDir((String) this.first);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        DownloadTaskHolder taskHolder = (DownloadTaskHolder) android10DownloadTask.holder;
                        if (taskHolder != null) {
                            taskHolder.handleDownloadFailure(e);
                        }
                        return;
                    }
                } else {
                    DownloadTaskHolder taskHolder = (DownloadTaskHolder) android10DownloadTask.holder;
                    if (taskHolder != null) {
                        taskHolder.handleDownloadFailure(new Exception("unknow"));
                        return;
                    }
                    return;
                }
            default:
                RequestState requestState = (RequestState) this.first;
                int i2 = apiResponse.code();
                RequestClient requestClient = (RequestClient) this.second;
                // Only 2xx and 304 count as success: 304 and 299 are executed, while 302 and 500
                // are reported with their status code.
                if ((i2 < 200 || i2 >= 300) && i2 != 304) {
                    requestClient.notifyFailure(requestState, new Exception(apiResponse.message()), i2);
                    return;
                } else {
                    requestClient.executeRequest(requestClient, apiResponse, requestState);
                    return;
                }
        }
    }


    /**
     * The state change, the handler message, the listener call and the notification all run under
     * the manager's lock, so other code holding that lock cannot run in between them.
     */
    public void onTaskPending() {
        synchronized (((DownloadManager) this.second).lock) {
            ((VideoTaskItem) this.first).setTaskState(2);
            ((DownloadManager) this.second).handler.obtainMessage(3, (VideoTaskItem) this.first).sendToTarget();
            DownloadListener downloadListener = (DownloadListener) ((DownloadManager) this.second).listeners
                    .get(((VideoTaskItem) this.first).getUrl());
            if (downloadListener != null) {
                downloadListener.onDownloadPending((VideoTaskItem) this.first);
            }
            if (((VideoTaskItem) this.first).notify) {
                PendingNotifier.notifyPending(DownloadManager.getInstance().config.context, (VideoTaskItem) this.first);
            }
        }
    }


    /**
     * Progress that arrives after a pause is dropped, so it cannot overwrite the paused state 7. A
     * speed of -1 sets state 6 instead of 3.
     */
    public void updateProgress(float f, long j, long j2, float f2) {
        VideoTaskItem videoTaskItem = (VideoTaskItem) this.first;
        if (videoTaskItem.isPaused()) {
            return;
        }
        if (f2 == -1.0f) {
            videoTaskItem.setTaskState(6);
        } else {
            videoTaskItem.setTaskState(3);
        }
        videoTaskItem.setPercent(f);
        videoTaskItem.setSpeed(f2);
        videoTaskItem.setIsCompleted(false);
        videoTaskItem.setDownloadSize(j);
        videoTaskItem.setTotalSize(j2);
        DownloadManager downloadManager = (DownloadManager) this.second;
        // The item is stored in completedTasks by URL even while it is still in progress.
        downloadManager.completedTasks.put(videoTaskItem.getUrl(), videoTaskItem);
        downloadManager.handler.obtainMessage(4, videoTaskItem).sendToTarget();
        DownloadListener downloadListener = (DownloadListener) downloadManager.listeners.get(videoTaskItem.getUrl());
        if (downloadListener != null) {
            downloadListener.onDownloadProgress(videoTaskItem);
        }
        if (videoTaskItem.notify) {
            NotificationHelper.getInstance().updateProgress(DownloadManager.getInstance().config.context, null, videoTaskItem);
        }
    }

    /**
     * Error and success states are left unchanged, so a late pause cannot undo a finished task.
     */
    public void onTaskPaused() {
        VideoTaskItem videoTaskItem = (VideoTaskItem) this.first;
        if (!videoTaskItem.isErrorState() && !videoTaskItem.isSuccessState()) {
            videoTaskItem.setTaskState(7);
            videoTaskItem.setPaused(true);
            DownloadManager downloadManager = (DownloadManager) this.second;
            downloadManager.handler.obtainMessage(5, videoTaskItem).sendToTarget();
            // Removes every queued message 4 from the handler, for all items and not just this
            // one, so no stale progress is delivered after the pause message.
            downloadManager.handler.removeMessages(4);
            DownloadListener downloadListener = (DownloadListener) downloadManager.listeners.get(videoTaskItem.getUrl());
            if (downloadListener != null) {
                downloadListener.onDownloadPause(videoTaskItem);
            }
        }
    }

    /**
     * Same flow as updateProgress(), but it always sets state 3, records the current and total
     * segment counts, and leaves completedTasks untouched.
     */
    public void updateSegmentProgress(float f, long j, int i, int i2, float f2) {
        VideoTaskItem videoTaskItem = (VideoTaskItem) this.first;
        if (!videoTaskItem.isPaused()) {
            videoTaskItem.setTaskState(3);
            videoTaskItem.setPercent(f);
            videoTaskItem.setSpeed(f2);
            videoTaskItem.setIsCompleted(false);
            videoTaskItem.setDownloadSize(j);
            videoTaskItem.setCurTs(i);
            videoTaskItem.setTotalTs(i2);
            DownloadManager downloadManager = (DownloadManager) this.second;
            downloadManager.handler.obtainMessage(4, videoTaskItem).sendToTarget();
            DownloadListener downloadListener = (DownloadListener) downloadManager.listeners.get(videoTaskItem.getUrl());
            if (downloadListener != null) {
                downloadListener.onDownloadProgress(videoTaskItem);
            }
            if (videoTaskItem.notify) {
                NotificationHelper.getInstance().updateProgress(DownloadManager.getInstance().config.context, null, videoTaskItem);
            }
        }
    }

    /**
     * Status -1 marks a transport failure that has no HTTP code, which keeps it apart from the
     * codes passed by onSuccess2().
     */
    public void onRequestFailure(IOException e) {
        RequestState requestState = (RequestState) this.first;
        ((RequestClient) this.second).notifyFailure(requestState, e, -1);
    }

    public void onStartError(Exception e) {
        // If the exception has no message, Java string concatenation puts "null" into the text.
        Exception exception = new Exception("VideoDownloadManager: startDownloadTask: " + e.getMessage());
        VideoTaskItem videoTaskItem = (VideoTaskItem) this.first;
        DownloadManager.notifyError((DownloadManager) this.second, videoTaskItem, exception);
    }

    /**
     * A completion for an item already in state 5 is ignored, so a duplicate callback does not
     * notify twice.
     */
    public void onTaskCompleted(long j) {
        VideoTaskItem videoTaskItem = (VideoTaskItem) this.first;
        if (videoTaskItem.getTaskState() != 5) {
            videoTaskItem.newFile = 1;
            videoTaskItem.setDownloadSize(j);
            videoTaskItem.setTotalSize(j);
            videoTaskItem.setIsCompleted(true);
            videoTaskItem.setPercent(100.0f);
            // For merged items only the size and percent fields change; the state, maps, listener
            // and notification are left as they are.
            if (videoTaskItem.merged) {
                return;
            }
            boolean hlsType = videoTaskItem.isHlsType();
            DownloadManager downloadManager = (DownloadManager) this.second;
            if (hlsType) {
                videoTaskItem.getSaveDir();
                // Only HLS items are saved to the task store on completion, and only when
                // config.finished (save completed tasks) is set.
                videoTaskItem.setTaskState(5);
                if (downloadManager.config.finished) {
                    videoTaskItem.setLastUpdateTime(System.currentTimeMillis());
                    downloadManager.databaseHelper.save(videoTaskItem);
                }
                downloadManager.completedTasks.put(videoTaskItem.getUrl(), videoTaskItem);
                downloadManager.handler.obtainMessage(6, videoTaskItem).sendToTarget();
            } else {
                videoTaskItem.getFilePath();
                videoTaskItem.setTaskState(5);
                downloadManager.completedTasks.put(videoTaskItem.getUrl(), videoTaskItem);
                downloadManager.handler.obtainMessage(6, videoTaskItem).sendToTarget();
            }
            // Both branches reach this point with state 5 set and the item stored in
            // completedTasks.
            MediaScanner.scanFile(downloadManager.config.context, videoTaskItem.getFilePath());
            DownloadListener downloadListener = (DownloadListener) downloadManager.listeners.get(videoTaskItem.getUrl());
            if (downloadListener != null) {
                downloadListener.onDownloadSuccess(videoTaskItem);
            }
            // The item is removed from the three URL-keyed maps only after the listener has been
            // looked up and called.
            downloadManager.downloadTasks.remove(videoTaskItem.getUrl());
            downloadManager.listeners.remove(videoTaskItem.getUrl());
            downloadManager.taskItems.remove(videoTaskItem.getUrl());
            // The bundle carries the playback path, playlist path, name and source URL to the
            // notification that is shown when the download is done.
            Bundle bundle = new Bundle();
            bundle.putString("play_url", videoTaskItem.getFilePath());
            bundle.putString("m3u8_filepath", videoTaskItem.mM3u8FilePath);
            bundle.putString("play_name", videoTaskItem.mName);
            bundle.putString("sourceUrl", videoTaskItem.sourceUrl);
            videoTaskItem.message = "done";
            if (videoTaskItem.notify) {
                NotificationHelper.getInstance().updateProgress(DownloadManager.getInstance().config.context, bundle, videoTaskItem);
            }
        }
    }


    /**
     * Posts variant 0 of the export runnable only while the activity is neither finishing nor
     * destroyed.
     */
    public void runWhenActive() {
        MultiHolder adSession = (MultiHolder) this.second;
        if (!((OfflineTaskActivity) ((MultiDispatcher) adSession.secondary).target).isFinishing()) {
            MultiDispatcher multiDispatcher = (MultiDispatcher) adSession.secondary;
            if (!((OfflineTaskActivity) multiDispatcher.target).isDestroyed()) {
                ((OfflineTaskActivity) multiDispatcher.target).mainHandler.post(new ExportResultRunnable(this, 0));
            }
        }
    }

    /**
     * Posts variant 1 without checking the activity's lifecycle.
     */
    public void runOnActivity() {
        ((OfflineTaskActivity) ((MultiDispatcher) ((MultiHolder) this.second).secondary).target).mainHandler
                .post(new ExportResultRunnable(this, 1));
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentForm consentForm2 = consentForm;
        // first must be the host Activity and second the dismissal listener.
        consentForm2.show((Activity) this.first, (ConsentForm.OnConsentFormDismissedListener) this.second);
    }

    /**
     * Uses the same retry limit as onSuccess2(). Once retries run out, the original exception is
     * passed to the holder; a retry that throws is only printed.
     */
    @Override
    public void onFailure(Exception exc) {
        Android10DownloadTask android10DownloadTask = (Android10DownloadTask) this.second;
        if (android10DownloadTask.retryCount < ((TaskConfig) app.config.DownloadManager.getInstance().config).totalSize) {
            android10DownloadTask.retryCount++;
            try {
                android10DownloadTask.handlePublicDir((String) this.first);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        DownloadTaskHolder taskHolder = (DownloadTaskHolder) android10DownloadTask.holder;
        if (taskHolder != null) {
            taskHolder.handleDownloadFailure(exc);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        int i = updateInfo.updateAvailability();
        SettingsFragment settingsFragment = (SettingsFragment) this.second;
        // Availability 2 is UPDATE_AVAILABLE, which starts an immediate update with request code
        // 1. Any other value opens the store page for this package.
        if (i == 2) {
            try {
                ((AppUpdateManager) this.first).startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, settingsFragment.getActivity(), 1);
                return;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                return;
            }
        }
        AppHelper.openStoreUrl(settingsFragment.getActivity(), "http://play.google.com/store/apps/details?id=" + settingsFragment.getActivity().getPackageName());
    }



    public DownloadHolder(Object obj, int i) {
        this.kind = i;
        this.second = obj;
    }

    /**
     * The argument order is reversed from the fields: obj goes to second and obj2 to first.
     */
    public DownloadHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * z is ignored. This constructor stores obj in first and obj2 in second.
     */
    public DownloadHolder(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 16 prints both string fields joined by a comma, for example "a, b".
            case 16:
                return ((String) this.first) + ", " + ((String) this.second);
            default:
                return super.toString();
        }
    }

    public DownloadHolder(int i) {
        this.kind = i;
        // Kind 21 backs encodeEvent(), and the default backs failPendingResults() with weak maps,
        // so results nobody references can still be collected.
        switch (i) {
            case 21:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.first = byteArrayOutputStream;
                this.second = new DataOutputStream(byteArrayOutputStream);
                return;
            default:
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
        }
    }

    /**
     * Kind 9 keeps only the image URL, or null when no image is given.
     */
    public DownloadHolder(WebImage webImage) {
        this.kind = 9;
        this.first = webImage == null ? null : webImage.getUrl();
    }

    /**
     * Kind 11 registers this instance with the ad config through a ListenerAdapter and starts
     * first as an empty HashSet.
     */
    public DownloadHolder(AdConfig adConfig, AdCloseCallback adCloseCallback) {
        this.kind = 11;
        this.second = adCloseCallback;
        adConfig.addListener(new ListenerAdapter(this, 0));
        this.first = new HashSet();
    }

    /**
     * Kind 22 keeps the timestamp adjuster in first and an empty ParsableByteArray in second.
     */
    public DownloadHolder(TimestampAdjuster ptsConverter) {
        this.kind = 22;
        this.first = ptsConverter;
        this.second = new ParsableByteArray();
    }





}
