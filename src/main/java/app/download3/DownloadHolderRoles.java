/*
 * Each method reads the fields first and second as a pair whose types depend on the role it plays,
 * and where one method serves several roles the kind field picks the branch. The registration
 * methods share getPersistenceFile, which caches the file path in first on the first call;
 * writeRegistration fills a temp file and renames it onto that path, and readRegistration parses
 * it back, taking defaults when the file is absent or unreadable. release works on the lock map
 * and lock pool that the kind 20 constructor puts in first and second. findTimestamp and
 * onSeekFinished share the byte buffer held in second.
 */
package app.download3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.i_mr9zp_2;
import androidx.lifecycle.i_mrp9z_2;

import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.ViewUtils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.bumptech.glide.util.Preconditions;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import adapters.ListenerAdapter;

import app.holder.AdCloseCallback;
import ads.AdConfig;

import alerts.PendingNotifier;

import bytes.ByteReader;

import callbacks.ResultCallback;

import app.network.RequestClient;

import common.Helpers;
import common.SolverRow;

import app.download.android10.Android10DownloadTask;

import app.download.executor.DownloadCallback;
import app.download.executor.TaskConfig;

import consent.AdProvider;
import consent.ClientHolder;
import consent.ConsentCallback;
import consent.ConsentInfo;

import crash.DataCollector;

import dao.VideoTaskDao;

import app.multi.MultiDispatcher;

import app.media.DownloadTaskHolder;

import executor.WorkerExecutor;

import app.net.AppHelper;

import holder.AdapterHolder;
import holder.CoroutineContext;
import holder.HolderDefaults;

import inject.InstanceSource;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import installation.RegistrationResult;

import lock.WriteLock;

import app.data.DownloadManager;

import media.EpisodeListAdapter;
import media.PtsConverter;
import media.ToggleHolder;

import okhttp3.Response;

import app.notification.NotificationHelper;

import observe.ObservableValue;

import options.HolderOptions;

import app.event.PlayerHelper;

import pool.SizedPool;

import provider.EmptyCoroutineContext;

import reports.ReportFilter;
import reports.ReportPersistence;

import app.callback3.RequestState;

import scan.MediaScanner;

import seek.RangeResult;
import seek.RangeSource;
import seek.TitleDialog;


import stream.SourceAdapter;

import support.ContinuationAdapter;
import support.RequestInfoHolder;

import task.DownloadListener;
import app.action.ExportResultRunnable;

import text.EditTextWatcher;
import text.TextWatcherCache;

import app.filter.SettingsFragment;


import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.i_rpm9z_2;
import razerdp.basepopup.i_rzmp9;

import app.holder.MultiHolder;
import app.ui.activity.OfflineTaskActivity;

/**
 * The roles of the merged DownloadHolder that build on library internals, moved here verbatim
 * from DownloadHolder.java; this file is out of the build (see README, Out of the build): BasePopup's
 * activity tracking (trackActivity), datatransport's backend registry and event store providers
 * (get), Glide's disk-cache write locker (release and the kind 20 constructor), Firebase
 * Installations' persisted registration (readRegistration, writeRegistration, getPersistenceFile),
 * UMP's consent client provider (provide), ExoPlayer's program-stream seeker (onSeekFinished,
 * findTimestamp), androidx.core's font-request callback (handleCallback), the Crashlytics
 * report-collection continuation (then), the constraint solver's goal-variable printing (toString
 * kind 6) and emoji2's text watcher (the EditText constructor). The kind 21 and default
 * constructor, toString's kind 16, and the WebImage, AdConfig and PtsConverter (ExoPlayer's
 * TimestampAdjuster) constructors are back in DownloadHolder.
 */
final class DownloadHolderRoles {
    // Remembers the current activity; when the first one arrives, pending observers are flushed.
    public static void trackActivity(Activity activity) {
        DownloadHolder registry = i_rzmp9.i_rmzp9;
        boolean z = false;
        // If the same activity is already tracked, nothing changes; otherwise the old reference is
        // cleared before a new one replaces it.
        WeakReference weakReference = (WeakReference) registry.first;
        if (weakReference != null) {
            if (weakReference.get() == activity) {
                return;
            }
            ((WeakReference) registry.first).clear();
        }
        // z is true only when no reference was held at all, so the flush below runs just for the
        // first activity seen, not for later replacements.
        if (((WeakReference) registry.first) == null) {
            z = true;
        }
        registry.first = new WeakReference(activity);
        if (z) {
            // The pending data in second is set to TRUE, each queued observer is passed to
            // i_rm9pz, and then the list and second are dropped, so the flush cannot repeat.
            i_mrp9z_2 liveData = (i_rpm9z_2) registry.second;
            if (liveData != null) {
                liveData.i_rzmp9(Boolean.TRUE);
                i_rpm9z_2 popupData = (i_rpm9z_2) registry.second;
                ArrayList arrayList = popupData.i_rz9pm;
                if (arrayList != null) {
                    for (i_mr9zp_2 observer : (ArrayList<i_mr9zp_2>) arrayList) {
                        popupData.i_rm9pz(observer);
                    }
                    popupData.i_rz9pm.clear();
                }
                popupData.i_rz9pm = null;
                registry.second = null;
            }
        }
    }

    @Override
    public Object get() {
        // kind 2 builds the backend object from the dispatcher's Context and the backend that
        // second supplies; every other kind builds a fresh AdapterHolder.
        switch (this.kind) {
            case 2: {
                MultiDispatcher multiDispatcher = (MultiDispatcher) this.first;
                com.google.android.datatransport.runtime.backends.i_rmp9z_2 backend = (com.google.android.datatransport.runtime.backends.i_rmp9z_2) ((DownloadTaskHolder) this.second).get();
                Context context = (Context) multiDispatcher.target;
                return new com.google.android.datatransport.runtime.backends.i_rm9zp_2(context, backend);
            }
            default: {
                // Each call constructs new helper and pool objects, so results of separate calls
                // share only the defaults, the context and the options.
                PlayerHelper playerHelper = new PlayerHelper(16);
                SizedPool sizedPool = new SizedPool(16);
                HolderDefaults defaults = HolderDefaults.DEFAULT;
                CoroutineContext coroutineContext = (CoroutineContext) ((EmptyCoroutineContext) this.first).get();
                HolderOptions holderOptions = (HolderOptions) this.second;
                return new AdapterHolder(playerHelper, sizedPool, defaults, coroutineContext, holderOptions);
            }
        }
    }

    public void release(String str) {
        WriteLock writeLock;
        // The lookup, the count change and the return to the pool all happen under this object's
        // monitor; the unlock at the end runs after leaving it.
        synchronized (this) {
            Object obj = ((HashMap) this.first).get(str);
            // The key must already have a lock in the map; a missing entry makes checkNotNull
            // throw.
            Preconditions.checkNotNull(obj, "Argument must not be null");
            writeLock = (WriteLock) obj;
            int interestedThreads = writeLock.interestedThreads;
            // Releasing more often than acquiring throws here, e.g. when the count is already 0.
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            // When the count drops to 0, e.g. from 1, the entry leaves the map, and the removed
            // lock must be the one just decremented.
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removedLock = (WriteLock) ((HashMap) this.first).remove(str);
                if (!removedLock.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removedLock + ", safeKey: " + str);
                }
                RequestInfoHolder lockPool = (RequestInfoHolder) this.second;
                synchronized ((ArrayDeque) lockPool.first) {
                    // The freed lock is kept for reuse only while the pool holds fewer than 10;
                    // otherwise it is simply dropped.
                    if (((ArrayDeque) lockPool.first).size() < 10) {
                        ((ArrayDeque) lockPool.first).offer(removedLock);
                    }
                }
            }
        }
        // The lock itself is released last, outside the monitor taken above.
        writeLock.lock.unlock();
    }

    public RegistrationResult readRegistration() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jSONObject;
        try {
            // The whole file is read in 16384-byte pieces into memory and parsed as JSON once the
            // stream ends.
            try (FileInputStream fileInputStream = new FileInputStream(getPersistenceFile())) {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        jSONObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            // A missing, unreadable or malformed file yields an empty JSON object, so every field
            // below takes its default.
            jSONObject = new JSONObject();
        }
        // Absent fields fall back to null for the strings and 0 for Status, the creation epoch and
        // the expiry.
        String fid = jSONObject.optString("Fid", null);
        int optInt = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long creationEpoch = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        // The stored Status is used as an index into Helpers.enumValues(5), the reverse of the
        // ordinal that writeRegistration stores; a resulting status of 0 is rejected.
        int status = Helpers.enumValues(5)[optInt];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (status == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The constructor takes expiresInSecs before creationEpoch, the reverse of the order the
        // values were read in.
        return new RegistrationResult(fid, status, authToken, refreshToken, expiresInSecs, creationEpoch, fisError);
    }

    @Override
    public ClientHolder provide() {
        // Each call builds a new ClientHolder from the Application held in first and the
        // ConsentInfo that second provides.
        Application application = (Application) ((EmptyCoroutineContext) this.first).value;
        ConsentInfo consentInfo = (ConsentInfo) ((AdProvider) this.second).provide();
        return new ClientHolder(application, consentInfo);
    }

    public File getPersistenceFile() {
        // The unlocked check skips the monitor once the file is cached in first; the second check
        // inside stops two threads from both building it.
        if (((File) this.first) == null) {
            synchronized (this) {
                if (((File) this.first) == null) {
                    com.google.firebase.i_rm9pz_2 firebaseApp = (com.google.firebase.i_rm9pz_2) this.second;
                    // i_rmzp9() is called on the app before its files directory is used; the file
                    // name puts the app's i_rmp9z() value between "PersistedInstallation." and
                    // ".json".
                    firebaseApp.i_rmzp9();
                    this.first = new File(firebaseApp.i_rmzp9.getFilesDir(), "PersistedInstallation." + ((com.google.firebase.i_rm9pz_2) this.second).i_rmp9z() + ".json");
                }
            }
        }
        return (File) this.first;
    }

    @Override
    public void onSeekFinished() {
        // The buffer that findTimestamp reuses is set to an empty array of length 0.
        byte[] emptyBytes = ToggleHolder.EMPTY_BYTES;
        EpisodeListAdapter packetBuffer = (EpisodeListAdapter) this.second;
        packetBuffer.setData(emptyBytes.length, emptyBytes);
    }

    // Scans MPEG program stream pack headers for the timestamp nearest to the target.
    @Override
    public RangeResult findTimestamp(RangeSource rangeSource, long j) throws IOException {
        // At most 20000 bytes from the range start are read into the buffer; e.g. a range of 5000
        // bytes is read whole.
        long j2 = rangeSource.start;
        int min = (int) Math.min(20000L, rangeSource.end - j2);
        EpisodeListAdapter packetBuffer = (EpisodeListAdapter) this.second;
        packetBuffer.ensureCapacity(min);
        rangeSource.read(packetBuffer.buffer, 0, min, false);
        // j4 keeps the last timestamp found before the target, holding the sentinel until one is
        // seen; i2 is that header's position, and i the position after the last header scanned.
        long j4 = -9223372036854775807L;
        int i = -1;
        int i2 = -1;
        while (packetBuffer.available() >= 4) {
            byte[] bArr = packetBuffer.buffer;
            // The scan moves on one byte at a time until the 4 bytes at the position equal 442.
            if (ByteReader.readInt(packetBuffer.position, bArr) != 442) {
                packetBuffer.skip(1);
            } else {
                packetBuffer.skip(4);
                long readTimestamp = SourceAdapter.readTimestamp(packetBuffer);
                if (readTimestamp != -9223372036854775807L) {
                    // The timestamp is converted by the converter in first and compared with the
                    // target: past it, within 100000 below it, or further below.
                    long j5 = ((PtsConverter) this.first).toUs(readTimestamp);
                    if (j5 > j) {
                        // When the first timestamp in the window is already past the target, a -1
                        // result carries that time and the window start; otherwise the last
                        // earlier header's position is returned.
                        if (j4 == -9223372036854775807L) {
                            return new RangeResult(-1, j5, j2);
                        }
                        return RangeResult.found(j2 + i2);
                    } else if (100000 + j5 > j) {
                        return RangeResult.found(j2 + packetBuffer.position);
                    } else {
                        // An earlier timestamp is remembered with its position and the scan goes
                        // on.
                        i2 = packetBuffer.position;
                        j4 = j5;
                    }
                }
                // Whenever the header turns out to be cut short, the position is reset to mark,
                // the same bound the min() further down caps at.
                int i3 = packetBuffer.mark;
                headerSkip: {
                    if (packetBuffer.available() < 10) {
                        packetBuffer.reset(i3);
                    } else {
                        // Nine header bytes are skipped, then the low 3 bits of the next byte give
                        // a count of further bytes to skip; e.g. a byte 0xFA skips 2.
                        packetBuffer.skip(9);
                        int readUnsignedByte = packetBuffer.readUnsignedByte() & 7;
                        if (packetBuffer.available() < readUnsignedByte) {
                            packetBuffer.reset(i3);
                        } else {
                            packetBuffer.skip(readUnsignedByte);
                            if (packetBuffer.available() >= 4) {
                                byte[] bArr2 = packetBuffer.buffer;
                                // A block starting with 443 is skipped as a whole using its 2-byte
                                // length.
                                if (ByteReader.readInt(packetBuffer.position, bArr2) == 443) {
                                    packetBuffer.skip(4);
                                    int readShort = packetBuffer.readShort();
                                    if (packetBuffer.available() < readShort) {
                                        packetBuffer.reset(i3);
                                        break headerSkip;
                                    }
                                    packetBuffer.skip(readShort);
                                }
                                // Each following block whose top 24 bits equal 1 is skipped by its
                                // 2-byte length, capped at mark; the loop stops at 442, 441 or any
                                // other value.
                                while (packetBuffer.available() >= 4) {
                                    byte[] bArr3 = packetBuffer.buffer;
                                    int readInt = ByteReader.readInt(packetBuffer.position, bArr3);
                                    if (readInt != 442 && readInt != 441) {
                                        if (readInt >>> 8 != 1) {
                                            break;
                                        }
                                        packetBuffer.skip(4);
                                        if (packetBuffer.available() < 2) {
                                            packetBuffer.reset(i3);
                                            break;
                                        }
                                        int readShort2 = packetBuffer.readShort();
                                        packetBuffer.reset(Math.min(packetBuffer.mark, packetBuffer.position + readShort2));
                                    } else {
                                        break;
                                    }
                                }
                            } else {
                                packetBuffer.reset(i3);
                            }
                        }
                    }
                }
                // i records where this header and its blocks end, the position a -2 result
                // reports.
                i = packetBuffer.position;
            }
        }
        // Without a closer match, the last earlier timestamp gives a -2 result at the window start
        // plus i; no timestamp at all gives NONE.
        if (j4 != -9223372036854775807L) {
            return new RangeResult(-2, j4, j2 + i);
        }
        return RangeResult.NONE;
    }

    public void handleCallback(ObservableValue observableValue) {
        // Status 0 posts the value to the callback through the handler; any other status posts the
        // status itself, each wrapped in a new runnable built with 11 or 12.
        int i = observableValue.status;
        Handler handler = (Handler) this.second;
        ResultCallback callback = (ResultCallback) this.first;
        if (i == 0) {
            handler.post(new androidx.core.app.i_rm9pz_2(callback, 11, observableValue.value));
        } else {
            handler.post(new androidx.emoji2.text.i_rz9pm_2(i, 12, callback));
        }
    }

    public void writeRegistration(RegistrationResult registrationResult) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", registrationResult.fid);
            // Status is stored as its ordinal, the number readRegistration later uses as an index.
            jSONObject.put("Status", Helpers.ordinal(registrationResult.status));
            jSONObject.put("AuthToken", registrationResult.authToken);
            jSONObject.put("RefreshToken", registrationResult.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", registrationResult.creationEpoch);
            jSONObject.put("ExpiresInSecs", registrationResult.expiresInSecs);
            jSONObject.put("FisError", registrationResult.fisError);
            com.google.firebase.i_rm9pz_2 firebaseApp = (com.google.firebase.i_rm9pz_2) this.second;
            firebaseApp.i_rmzp9();
            // The JSON goes to a temp file in the same files directory and is renamed onto the
            // persistence path only after the stream is closed, so that path is replaced only by a
            // fully written file.
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.i_rmzp9.getFilesDir());
            FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
            try {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            } finally {
                fileOutputStream.close();
            }
            // A failed rename is raised as an IOException and, like a JSON error, caught and
            // ignored below, so the call returns normally either way.
            if (!createTempFile.renameTo(getPersistenceFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    @Override
    public Task then(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool;
        DataCollector dataCollector = (DataCollector) this.second;
        Task task;
        // false: report files matching the cleaner filter and every file in the persistence
        // store's three directories are deleted, the pending report action is resolved with null,
        // and an already-completed task is returned.
        if (!booleanValue) {
            ReportFilter reportFilter = DataCollector.cleaner;
            for (File file : (List<File>) FileStore.i_rm9zp(dataCollector.storage.filesDir.listFiles(reportFilter))) {
                file.delete();
            }
            FileStore fileStore = ((ReportPersistence) dataCollector.reportingCoordinator.persistence).fileStore;
            ReportPersistence.deleteFiles(FileStore.i_rm9zp(fileStore.i_rm9zp.listFiles()));
            ReportPersistence.deleteFiles(FileStore.i_rm9zp(fileStore.i_rm9pz.listFiles()));
            ReportPersistence.deleteFiles(FileStore.i_rm9zp(fileStore.i_rzmp9_2.listFiles()));
            dataCollector.reportActionTask.trySetResult(null);
            task = Tasks.forResult(null);
        } else {
            // true: the dao's completion source is resolved, then first's task continues on the
            // launcher's executor through a ContinuationAdapter built with this and 12.
            boolean booleanValue2 = bool;
            VideoTaskDao dl = dataCollector.dao;
            if (!booleanValue2) {
                throw new IllegalStateException("An invalid data collection token was used.");
            }
            ((TaskCompletionSource) dl.source).trySetResult(null);
            WorkerExecutor executor = dataCollector.launcher.config;
            ContinuationAdapter continuationAdapter = new ContinuationAdapter(this, 12);
            task = ((Task) this.first).onSuccessTask(executor, continuationAdapter);
        }
        return task;
    }

    // Kind 6 of DownloadHolder.toString (kind 16 and the default are back in DownloadHolder).
    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                // The nine values of the row in first are printed after "[ ", then "] " and the
                // row itself; a null row skips the values.
                SolverRow row = (SolverRow) this.first;
                String str = "[ ";
                if (row != null) {
                    for (int i = 0; i < 9; i++) {
                        StringBuilder m = Helpers.builder(str);
                        m.append(((SolverRow) this.first).values[i]);
                        m.append(" ");
                        str = m.toString();
                    }
                }
                StringBuilder builder = Helpers.builderOf(str, "] ");
                builder.append((SolverRow) this.first);
                return builder.toString();
        }
    }

    // Kind 20 of the DownloadHolder(int) constructor (kind 21 and the default are back in
    // DownloadHolder): it backs release().
    public DownloadHolder(int i) {
        this.kind = i;
        // kind 20 starts with an empty lock map in first and a RequestInfoHolder(21) in second as
        // the pool release() returns locks to; other kinds only set kind here.
        switch (i) {
            case 20:
                this.first = new HashMap();
                this.second = new RequestInfoHolder(21);
                return;
        }
    }

    public DownloadHolder(EditText editText) {
        // kind 7 pairs the EditText with a new watcher, which is attached to it at once.
        this.kind = 7;
        this.first = editText;
        EditTextWatcher editTextWatcher = new EditTextWatcher(editText);
        this.second = editTextWatcher;
        editText.addTextChangedListener(editTextWatcher);
        // The shared editable factory is created once with double-checked locking on
        // TextWatcherCache.lock, and every later EditText reuses it.
        if (TextWatcherCache.count == null) {
            Object obj = TextWatcherCache.lock;
            synchronized (obj) {
                if (TextWatcherCache.count == null) {
                    TextWatcherCache textWatcherCache = new TextWatcherCache();
                    try {
                        // The DynamicLayout$ChangeWatcher class is looked up without initializing
                        // it; a failed lookup is ignored and the factory is still stored.
                        TextWatcherCache.type = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, TextWatcherCache.class.getClassLoader());
                    } catch (Throwable th) {
                    }
                    TextWatcherCache.count = textWatcherCache;
                }
            }
        }
        editText.setEditableFactory(TextWatcherCache.count);
    }
}
