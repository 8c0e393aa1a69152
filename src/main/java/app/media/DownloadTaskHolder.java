package app.media;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.load.data.DataRewinder;
import com.google.android.exoplayer3.i_zrpm9_2;
import com.google.android.gms.cast.internal.zzd;
import com.google.android.gms.common.api.internal.i_rp9zm_2;
import com.google.android.gms.internal.ads.im_rz9p_2;
import com.google.android.gms.internal.cast.i_rz9mp_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.i_rzmp9;
import com.google.android.ump.ConsentInformation;

import app.holder.DownloadRequest2;

import app.task.ConsentState;
import app.task.ObservableValue;
import app.task.TaskListener;

import bitmap.AdLoader;
import bitmap.ImageCache;

import priretor.CacheDirProvider;

import cast.CastRequest;
import cast.CastService;
import cast.CastServiceStub;
import cast.ClientCallbacks;
import cast.ResultCallback;

import cast.client.CastClientImpl;

import clock.TimeProvider;

import coroutine.EmptyCoroutineContext;

import dialog.CopyPathDialog;

import app.multi.MultiDispatcher;

import factory.AppInstance;

import app.event.PlayerHelper;

import loader.CheckHolder;
import loader.FetchResult;
import loader.InputStream;
import loader.LoadCallback;
import loader.RequestData;
import loader.ResponseBody;
import loader.StreamParser;

import log.Logger;

import app.download.m3u8.M3u8DownloadTask2;

import manager.DownloadManager;

import manifest.StreamManifest;
import manifest.XmlFeedParser;

import mapping.TypeMapping;

import player.download.AnalyticsImpl;
import player.download.AnalyticsLogger;
import app.player.callback.PlaybackListener;

import response.FetchResponse;

import app.media2.MediaScanListener;

import scroll.ScrollBase;

import app.download.executor.TaskConfig;

import sheet.InsetsListener;

import tracking.LoadTracker;

import ui.TitleDialog;

import app.net.AppHelper;

import app.download.VideoDownloadTask;

import widget.AdapterHolder;
import widget.InsetsCompat;
import widget.ScrollHost;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.ui.activity.Dwoo00bot;
import app.ui.activity.Pmto0xoo00;
import app.ui.activity.Qw;
import app.ui.activity.Szgrwd59;
import z.ju.ma.utils.Korp;

/**
 * One holder backs many interfaces. mType picks which behaviour applies, and each method casts
 * mTarget to the type it expects. A holder must only be reached through the interface that matches
 * the target it was built with, or the cast throws ClassCastException.
 */
public final class DownloadTaskHolder implements MenuPresenter.Callback, AdapterHolder, AppInstance, i_rzmp9, ScrollBase, i_rp9zm_2, AdLoader, ScrollHost, PlaybackListener, TaskListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, CopyPathDialog, StreamParser, LoadCallback, DataRewinder, CacheDirProvider, app.callback2.Callback, TitleDialog {
    public static volatile DownloadTaskHolder sInstance;
    // selects which of the shared callbacks' behaviours applies to mTarget
    public final int mType;
    public Object mTarget;

    /**
     * Only mType is set here. The boolean is ignored and mTarget stays null.
     */
    public DownloadTaskHolder(int i, boolean z) {
        this.mType = i;
    }

    /**
     * The target is a platform CollectionInfo with i rows, i2 columns, no hierarchy and selection
     * mode i3.
     */
    public static DownloadTaskHolder obtainCollectionInfo(int i, int i2, int i3) {
        return new DownloadTaskHolder(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false, i3), 8);
    }

    /**
     * Parcel contents are read back in write order, so the callback must go in before any payload.
     * Checked exceptions from the service calls leave through rethrow.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            int i = this.mType;
            switch (i) {
                case 11:
                    com.google.android.gms.common.internal.i_rm9pz_2 castRequest = (CastRequest) obj;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                    ResultCallback resultCallback = new ResultCallback(0, taskCompletionSource);
                    i_rz9mp_2 castService = (CastService) castRequest.getService();
                    Parcel obtainParcel = castService.i_mzpr9();
                    com.google.android.gms.internal.cast.i_mrzp9_2.i_rmz9p(obtainParcel, resultCallback);
                    // For type 11, mTarget is the String[] set by the channel constructor.
                    obtainParcel.writeStringArray((String[]) this.mTarget);
                    castService.i_zpmr9(5, obtainParcel);
                    return;
                default:
                    com.google.android.gms.common.internal.i_rm9pz_2 clientCallbacks = (ClientCallbacks) obj;
                    TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj2;
                    i_rz9mp_2 castServiceStub = (CastServiceStub) clientCallbacks.getService();
                    CastClientImpl castClientImpl = (CastClientImpl) this.mTarget;
                    Parcel obtainParcel2 = castServiceStub.i_mzpr9();
                    com.google.android.gms.internal.cast.i_mrzp9_2.i_rmz9p(obtainParcel2, castClientImpl.statusCallback);
                    castServiceStub.i_zpmr9(18, obtainParcel2);
                    i_rz9mp_2 castServiceStub2 = (CastServiceStub) clientCallbacks.getService();
                    // The second call sends a freshly obtained, empty parcel.
                    castServiceStub2.i_zpmr9(17, castServiceStub2.i_mzpr9());
                    // The task completes only after both calls return. An exception skips this and
                    // propagates.
                    taskCompletionSource2.setResult(null);
                    return;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Each call builds a new instance with fresh helpers. The dispatcher's target must be a
     * Context.
     */
    @Override
    public final Object get() {
        MultiDispatcher multiDispatcher = (MultiDispatcher) this.mTarget;
        PlayerHelper eventStore = new PlayerHelper(16);
        TimeProvider config = new TimeProvider(16);
        return new com.google.android.datatransport.runtime.backends.i_rmp9z_2((Context) multiDispatcher.target, eventStore, config);
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.mTarget).getCollapsedSize();
    }

    /**
     * Width and height both use the collapsed size, so the shape is square.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) this.mTarget;
        return new ViewGroup.LayoutParams(extendedFab.getCollapsedSize(), extendedFab.getCollapsedSize());
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.mTarget).getCollapsedPadding();
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.mTarget).getCollapsedPadding();
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) this.mTarget).getCollapsedSize();
    }

    /**
     * The previous listener is removed first so edge-to-edge callbacks do not pile up across
     * repeated inset dispatches. The insets are returned unconsumed.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.mTarget;
        InsetsListener insetsListener = bottomSheetDialog.edgeToEdgeCallback;
        if (insetsListener != null) {
            bottomSheetDialog.behavior.callbacks.remove(insetsListener);
        }
        bottomSheetDialog.edgeToEdgeCallback = new InsetsListener(bottomSheetDialog.bottomSheet, insetsCompat);
        bottomSheetDialog.edgeToEdgeCallback.attach(bottomSheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
        InsetsListener insetsListener2 = bottomSheetDialog.edgeToEdgeCallback;
        ArrayList arrayList = bottomSheetBehavior.callbacks;
        // The contains check keeps a listener from being registered twice.
        if (!arrayList.contains(insetsListener2)) {
            arrayList.add(insetsListener2);
        }
        return insetsCompat;
    }

    @Override
    public final void onLoadStarted(FetchResult fetchResult, long j, long j2, boolean z) {
        ((LoadTracker) this.mTarget).track((RequestData) fetchResult);
    }

    /**
     * Progress is forced to 100 before cleanup, so listeners never see a partial value after a
     * failure.
     */
    public final void handleDownloadFailure(Exception exc) {
        M3u8DownloadTask2 m3u8DownloadTask2 = (M3u8DownloadTask2) this.mTarget;
        m3u8DownloadTask2.progress = 100.0f;
        String str;
        // With no suffix, the name is built from localPath and ".video". Otherwise localPath and
        // the suffix are joined directly.
        if (TextUtils.isEmpty(m3u8DownloadTask2.taskItem.fileSuffix)) {
            str = android.support.v4.media.i_rmzp9_2.i_rp9mz(m3u8DownloadTask2.localPath, ".video", new StringBuilder());
        } else {
            str = m3u8DownloadTask2.localPath + m3u8DownloadTask2.taskItem.fileSuffix;
        }
        String str4 = Environment.DIRECTORY_DOWNLOADS;
        DownloadManager.getInstance().getClass();
        String str5 = str4 + "//";
        StringBuilder m2 = new StringBuilder().append(m3u8DownloadTask2.taskItem.saveDir);
        String sb = android.support.v4.media.i_rmzp9_2.i_rp9mz(File.separator, str, m2);
        Korp korp = ((TaskConfig) DownloadManager.getInstance().config).helper;
        if (!TextUtils.isEmpty(str5)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // MediaStore.Downloads exists only from API 29, so the lookup runs only there.
            if (sdkInt >= 29) {
                // remove the MediaStore entry of the unfinished file
                Cursor cursor = null;
                try {
                    Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                    String[] strArr = {str, str5};
                    String[] strArr2 = {"_id"};
                    ContentResolver contentResolver = ((TaskConfig) DownloadManager.getInstance().config).helper.getContentResolver();
                    // A row matches on both display name and relative path. Only the first match
                    // is deleted.
                    cursor = contentResolver.query(uri, strArr2, "_display_name=? and relative_path=?", strArr, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        Uri uri3 = ContentUris.withAppendedId(uri, cursor.getLong(0));
                        ((TaskConfig) DownloadManager.getInstance().config).helper.getContentResolver().delete(uri3, null, null);
                        Korp scanContext = korp == null ? ((TaskConfig) DownloadManager.getInstance().config).helper : korp;
                        // Inside this block sdkInt is at least 29, so the rescan runs only on API
                        // 29.
                        if (sdkInt <= 29) {
                            MediaScannerConnection.scanFile(scanContext, new String[]{sb}, null, new MediaScanListener(4));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // The plain file is removed on every API level. A rescan follows only after a
            // successful delete on API 29 or lower.
            try {
                File file = new File(sb);
                if (file.exists() && file.delete() && Build.VERSION.SDK_INT <= 29) {
                    MediaScannerConnection.scanFile(korp == null ? ((TaskConfig) DownloadManager.getInstance().config).helper : korp,
                            new String[]{sb}, null, new MediaScanListener(5));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        m3u8DownloadTask2.onError(exc);
        exc.printStackTrace();
        exc.getMessage();
        m3u8DownloadTask2.running = false;
        DownloadRequest2 listener = m3u8DownloadTask2.listener;
        long total = m3u8DownloadTask2.startTime;
        // startTime holds the total bytes stored by updateProgress, so the final report shows done
        // equal to total and a speed of -1.
        listener.finish(100.0f, total, total, -1.0f);
    }

    public final void updateProgress(long j, long j2, boolean z) {
        switch (this.mType) {
            case 6:
                VideoDownloadTask videoDownloadTask = (VideoDownloadTask) this.mTarget;
                videoDownloadTask.downloadedBytes = j2;
                // j is bytes done and j2 is the total. A total of 0 takes this path for any
                // non-negative j, so the division below never sees zero.
                if (j >= j2) {
                    videoDownloadTask.listener.onProgressUpdate(100.0f, j2, j2, videoDownloadTask.speed);
                    videoDownloadTask.progress = 100.0f;
                    // Completion is reported only when a file path is known. Otherwise progress
                    // stays at 100 and running is left as is.
                    if (!TextUtils.isEmpty(videoDownloadTask.taskItem.getFilePath())) {
                        videoDownloadTask.running = false;
                        videoDownloadTask.listener.onDownloaded(videoDownloadTask.downloadedBytes);
                        return;
                    }
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Percent is j * 100 / j2, so 250 of 1000 bytes gives 25.0.
                float f = (((float) j) * 1.0f) * 100.0f;
                float f2 = f / ((float) j2);
                // throttle progress callbacks
                if (z && (Math.abs(f2 - videoDownloadTask.progress) < 0.01f || currentTimeMillis - videoDownloadTask.lastUpdateTime < 100)) {
                    return;
                }
                if (z || currentTimeMillis - videoDownloadTask.lastUpdateTime >= 1000) {
                    // Speed is bytes per second: (bytes since last report * 1000) / elapsed ms.
                    // For example, 500,000 bytes in 250 ms gives 2,000,000. Elapsed time is at
                    // least 100 ms when z is set and at least 1000 ms otherwise, so the divisor is
                    // never zero.
                    if (j > videoDownloadTask.lastBytes && currentTimeMillis > j) {
                        videoDownloadTask.speed = (((float) ((j - videoDownloadTask.lastBytes) * 1000)) * 1.0f) / ((float) (currentTimeMillis - videoDownloadTask.lastUpdateTime));
                    }
                    videoDownloadTask.listener.onProgressUpdate(f2, j, j2, videoDownloadTask.speed);
                    videoDownloadTask.progress = f2;
                    videoDownloadTask.lastUpdateTime = currentTimeMillis;
                    videoDownloadTask.lastBytes = j;
                    return;
                }
                return;
            default:
                M3u8DownloadTask2 m3u8DownloadTask2 = (M3u8DownloadTask2) this.mTarget;
                // This branch mirrors type 6. Here startTime holds the total byte count, and
                // progressPercent holds the speed.
                m3u8DownloadTask2.startTime = j2;
                if (j >= j2) {
                    m3u8DownloadTask2.listener.finish(100.0f, j2, j2, m3u8DownloadTask2.progressPercent);
                    m3u8DownloadTask2.progress = 100.0f;
                    if (!TextUtils.isEmpty(m3u8DownloadTask2.taskItem.fileName)) {
                        m3u8DownloadTask2.running = false;
                        m3u8DownloadTask2.listener.onDownloaded(m3u8DownloadTask2.startTime);
                        return;
                    }
                    return;
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                float f3 = (((float) j) * 1.0f) * 100.0f;
                float f4 = f3 / ((float) j2);
                // throttle progress callbacks
                if (z && (Math.abs(f4 - m3u8DownloadTask2.progress) < 0.01f || currentTimeMillis2 - m3u8DownloadTask2.lastUpdateTime < 100)) {
                    return;
                }
                if (z || currentTimeMillis2 - m3u8DownloadTask2.lastUpdateTime >= 1000) {
                    if (j > m3u8DownloadTask2.lastBytes && currentTimeMillis2 > j) {
                        m3u8DownloadTask2.progressPercent = (((float) ((j - m3u8DownloadTask2.lastBytes) * 1000)) * 1.0f) / ((float) (currentTimeMillis2 - m3u8DownloadTask2.lastUpdateTime));
                    }
                    m3u8DownloadTask2.listener.finish(f4, j, j2, m3u8DownloadTask2.progressPercent);
                    m3u8DownloadTask2.progress = f4;
                    m3u8DownloadTask2.lastUpdateTime = currentTimeMillis2;
                    m3u8DownloadTask2.lastBytes = j;
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean closeDrawerIfOpen(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.mTarget;
        // lock mode 2 keeps the drawer locked open
        if (!DrawerLayout.i_rz9mp(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        drawerLayout.closeDrawer(view, true);
        return true;
    }

    @Override
    public final void logEvent(Bundle bundle, String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.mTarget;
        if (!isEmpty) {
            analyticsLogger.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsImpl) analyticsLogger.impl).events.getClass();
        analyticsLogger.logInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * A velocity of zero does nothing. A running scroll animation is stopped before flinging, and
     * the velocity is truncated to int.
     */
    @Override
    public final boolean flingVertically(float f) {
        if (f == 0.0f) {
            return false;
        }
        abortScroll();
        ((NestedScrollView) this.mTarget).fling((int) f);
        return true;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        ((AppCompatDelegateImpl) this.mTarget).checkCloseActionMenu(menuBuilder);
    }

    /**
     * The position is reset so every caller reads from the start. The limit is left as is.
     */
    @Override
    public final Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) this.mTarget;
        byteBuffer.position(0);
        return byteBuffer;
    }

    /**
     * Returns null when the context has no cache dir. The subdirectory is named here, not created.
     */
    @Override
    public final File getCacheDirectory() {
        File cacheDir = ((Context) this.mTarget).getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        return new File(cacheDir, "image_manager_disk_cache");
    }

    /**
     * A null encoding lets the parser detect it from the stream. The factory comes from
     * constructor type 21.
     */
    @Override
    public final Object parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.mTarget).newPullParser();
            newPullParser.setInput(inputStream, null);
            return (StreamManifest) new XmlFeedParser(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e) {
            throw new i_zrpm9_2(e);
        }
    }

    @Override
    public final void putBitmap(Bitmap bitmap) {
        ((ImageCache) this.mTarget).write(bitmap, 3);
    }

    /**
     * If cls is already a cls2, only cls2 is returned. Otherwise each mapping whose key accepts
     * cls and whose value is a cls2 is added once, in list order. The result is empty when nothing
     * matches.
     */
    public final synchronized ArrayList findAssignableTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = ((ArrayList) this.mTarget).iterator();
            while (it.hasNext()) {
                TypeMapping typeMapping = (TypeMapping) it.next();
                if (typeMapping.key.isAssignableFrom(cls) && cls2.isAssignableFrom(typeMapping.value) && !arrayList.contains(typeMapping.value)) {
                    arrayList.add(typeMapping.value);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        // Returns true even when the window has no callback.
        Window window = ((AppCompatDelegateImpl) this.mTarget).mWindow;
        Window.Callback callback = window.getCallback();
        if (callback == null) {
            return true;
        }
        // 108: support action bar window feature
        callback.onMenuOpened(108, menuBuilder);
        return true;
    }

    @Override
    public final void onLoadCompleted(FetchResult fetchResult, long j, long j2) {
        RequestData requestData = (RequestData) fetchResult;
        LoadTracker loadTracker = (LoadTracker) this.mTarget;
        loadTracker.getClass();
        Object defaultValue = FetchResponse.DEFAULT;
        long loadId = requestData.loadId;
        CheckHolder checkHolder = requestData.source;
        Uri uri = checkHolder.uri;
        Map key = checkHolder.headers;
        FetchResponse fetchResponse = new FetchResponse(key);
        loadTracker.loader.getClass();
        loadTracker.cache.writeCompleted(fetchResponse, requestData.type);
        // This unboxes the result, which must be a non-null Long. For example, a result of 5000
        // with j of 3000 stores 2000.
        loadTracker.timeOffset = (Long) requestData.result - j;
        loadTracker.notifyState(true);
    }

    @Override
    public final void onComplete() {
        Dwoo00bot dwoo00bot = (Dwoo00bot) this.mTarget;
        if (dwoo00bot.editing) {
            if (AppHelper.isShortPackage()) {
                Pmto0xoo00.start(dwoo00bot, dwoo00bot.title, dwoo00bot.selectedCount);
            } else {
                Szgrwd59.start(dwoo00bot, dwoo00bot.pendingTitle, dwoo00bot.pendingId, dwoo00bot.taskId);
            }
        }
    }

    /**
     * The error is recorded and the tracker is notified. ResponseBody.DEFAULT is returned whatever
     * the error count i.
     */
    @Override
    public final im_rz9p_2 onLoadError(FetchResult fetchResult, long j, long j2, IOException iOException, int i) {
        RequestData requestData = (RequestData) fetchResult;
        LoadTracker loadTracker = (LoadTracker) this.mTarget;
        loadTracker.getClass();
        Object defaultValue = FetchResponse.DEFAULT;
        long loadId = requestData.loadId;
        CheckHolder checkHolder = requestData.source;
        Uri uri = checkHolder.uri;
        Map key = checkHolder.headers;
        FetchResponse fetchResponse = new FetchResponse(key);
        loadTracker.cache.writeError(fetchResponse, requestData.type, iOException, true);
        loadTracker.loader.getClass();
        Logger.warn("Failed to resolve time offset.", iOException);
        loadTracker.notifyState(true);
        return ResponseBody.DEFAULT;
    }

    @Override
    public final float getVerticalScrollFactor() {
        // The factor is negated so that scroll direction is reversed.
        return -((NestedScrollView) this.mTarget).getVerticalScrollFactorCompat();
    }

    @Override
    public final void abortScroll() {
        ((NestedScrollView) this.mTarget).mScroller.abortAnimation();
    }

    @Override
    public final void onRefresh() {
        Qw qw = (Qw) this.mTarget;
        // The page is advanced before the request, so the request fetches the next page.
        qw.page++;
        qw.requestSearchResults();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentState consentState = (ConsentState) this.mTarget;
        // loading is only written under the shared lock.
        synchronized (consentState.lock) {
            consentState.loading = false;
        }
    }

    @Override
    public Object createInstance() {
        Application application = (Application) ((EmptyCoroutineContext) this.mTarget).context;
        return new ObservableValue(application);
    }

    /**
     * The channel is ignored; only the array is kept.
     */
    public DownloadTaskHolder(zzd channel, String[] strArr) {
        this.mType = 11;
        this.mTarget = strArr;
    }

    public DownloadTaskHolder(Object obj, int i) {
        this.mType = i;
        this.mTarget = obj;
    }

    /**
     * Type 21 holds a parser factory and type 26 holds a list; any other type holds a HashSet. A
     * factory that can't be created fails construction.
     */
    public DownloadTaskHolder(int i) {
        this.mType = i;
        switch (i) {
            case 21:
                try {
                    this.mTarget = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            case 26:
                this.mTarget = new ArrayList();
                return;
            default:
                this.mTarget = new HashSet();
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. Because T is
        // inferred as unchecked at the call site, checked exceptions need no throws clause. The
        // RuntimeException return type lets callers write "throw rethrow(t)" so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
