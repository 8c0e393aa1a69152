/*
 * Wraps one target object (mTarget) with a type code (mType), so that one small class can serve as
 * many kinds of callback. Each callback casts mTarget to the class it expects, so an instance only
 * works for the callbacks that match the object it was built with; a wrong pairing throws
 * ClassCastException. The m3u8 and video download paths share the same progress throttling and
 * speed maths. The failure path deletes the partial file, both from MediaStore and from disk,
 * before it reports the error. The other methods each act on a single target: a ByteBuffer, a
 * Context, a consent lock, a DrawerLayout, a search screen, or an offline screen.
 */
package app.media;

import android.app.Application;
import android.graphics.Bitmap;

import bitmap.AdLoader;
import bitmap.ImageCache;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.activity.SearchActivity;

import com.bumptech.glide.load.data.DataRewinder;
import com.google.android.ump.ConsentInformation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import androidx.localbroadcastmanager.content.i_rmzp9_2;

import com.lanlato.cache.downloader.model.CacheTaskItem;

import app.task.ConsentState;
import app.task.ObservableValue;

import coroutine.EmptyCoroutineContext;

import factory.AppInstance;

import com.google.android.gms.cast.internal.zzd;

import priretor.CacheDirProvider;

import com.google.android.exoplayer3.ui.CopyPathDialog;

import app.download.m3u8.M3u8DownloadTask2;

import app.config.DownloadManager;

import app.media2.MediaScanListener;

import app.download.executor.TaskConfig;

import app.download.VideoDownloadTask;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import z.ju.ma.utils.Korp;

public final class DownloadTaskHolder implements ConsentInformation.OnConsentInfoUpdateSuccessListener, AdLoader, CopyPathDialog, DataRewinder, CacheDirProvider, app.callback2.Callback,
        AccessibilityViewCommand, OnLoadMoreListener, AppInstance {
    public static volatile DownloadTaskHolder sInstance;
    // selects which of the shared callbacks' behaviours applies to mTarget
    public final int mType;
    /**
     * This is the object that every callback casts; the (int, boolean) constructor leaves it null,
     * so it must be assigned before any callback runs.
     */
    public Object mTarget;

    public DownloadTaskHolder(int i, boolean z) {
        this.mType = i;
    }

    /**
     * CollectionInfo.obtain takes rows i, columns i2, hierarchical false and selection mode i3;
     * the result is held as the target under type 8.
     */
    public static DownloadTaskHolder obtainCollectionInfo(int i, int i2, int i3) {
        return new DownloadTaskHolder(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false, i3), 8);
    }

    /**
     * Here mTarget must be an M3u8DownloadTask2. The method removes the unfinished output and then
     * reports the error, followed by one last finish call whose speed is -1.
     */
    public final void handleDownloadFailure(Exception exc) {
        M3u8DownloadTask2 m3u8DownloadTask2 = (M3u8DownloadTask2) this.mTarget;
        m3u8DownloadTask2.progress = 100.0f;
        String str;
        // The display name is localPath plus fileSuffix; when there is no suffix, the helper
        // builds it from localPath and ".video".
        if (TextUtils.isEmpty(m3u8DownloadTask2.taskItem.fileSuffix)) {
            str = android.support.v4.media.i_rmzp9_2.i_rp9mz(m3u8DownloadTask2.localPath, ".video", new StringBuilder());
        } else {
            str = m3u8DownloadTask2.localPath + m3u8DownloadTask2.taskItem.fileSuffix;
        }
        String str4 = Environment.DIRECTORY_DOWNLOADS;
        DownloadManager.getInstance().getClass();
        // MediaStore keeps relative_path with a trailing slash (for example "Download/"), and the
        // query below matches it exactly, so the slash is needed.
        String str5 = str4 + "/";
        StringBuilder m2 = new StringBuilder().append(m3u8DownloadTask2.taskItem.saveDir);
        // sb is the path on disk, built from saveDir, the separator and the display name; the
        // rescans and the File delete use it.
        String sb = android.support.v4.media.i_rmzp9_2.i_rp9mz(File.separator, str, m2);
        Korp korp = ((TaskConfig) DownloadManager.getInstance().config).helper;
        if (!TextUtils.isEmpty(str5)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 29 on, files in Downloads are indexed by MediaStore, so the row is looked
            // up by display name and relative path to get its _id, and then that row is deleted.
            if (sdkInt >= 29) {
                // remove the MediaStore entry of the unfinished file
                Cursor cursor = null;
                try {
                    Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                    String[] strArr = {str, str5};
                    String[] strArr2 = {"_id"};
                    ContentResolver contentResolver = ((TaskConfig) DownloadManager.getInstance().config).helper.getContentResolver();
                    cursor = contentResolver.query(uri, strArr2, "_display_name=? and relative_path=?", strArr, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        Uri uri3 = ContentUris.withAppendedId(uri, cursor.getLong(0));
                        ((TaskConfig) DownloadManager.getInstance().config).helper.getContentResolver().delete(uri3, null, null);
                        Korp scanContext = korp == null ? ((TaskConfig) DownloadManager.getInstance().config).helper : korp;
                        // This sits inside the sdkInt >= 29 branch, so the rescan only runs on API
                        // 29 itself.
                        if (sdkInt <= 29) {
                            MediaScannerConnection.scanFile(scanContext, new String[]{sb}, null, new MediaScanListener(4));
                        }
                    }
                } catch (Exception e) {
                    // The exception is printed and swallowed, so a MediaStore failure does not
                    // stop the file delete or the error report below.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // The delete from disk runs on every API level; a rescan follows only when delete()
            // returned true and the API is 29 or lower.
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
        // Cleanup happens before the error is reported. startTime holds the total byte count, as
        // stored by updateProgress, so finish receives the total as both done and total.
        m3u8DownloadTask2.onError(exc);
        exc.printStackTrace();
        exc.getMessage();
        m3u8DownloadTask2.running = false;
        DownloadTaskHolder listener = m3u8DownloadTask2.listener;
        long total = m3u8DownloadTask2.startTime;
        listener.finish(100.0f, total, total, -1.0f);
    }

    /**
     * The arguments are j bytes done, j2 total bytes, and z, which chooses fast throttling; type 6
     * drives a VideoDownloadTask and every other type drives an M3u8DownloadTask2.
     */
    public final void updateProgress(long j, long j2, boolean z) {
        switch (this.mType) {
            case 6:
                VideoDownloadTask videoDownloadTask = (VideoDownloadTask) this.mTarget;
                videoDownloadTask.downloadedBytes = j2;
                // Done at or past the total: report 100%, and signal completion only if a file
                // path is set. Because this branch comes first, j2 = 0 with j = 0 never reaches
                // the division.
                if (j >= j2) {
                    videoDownloadTask.listener.updateProgress(100.0f, j2, j2, videoDownloadTask.speed);
                    videoDownloadTask.progress = 100.0f;
                    if (!TextUtils.isEmpty(videoDownloadTask.taskItem.getFilePath())) {
                        videoDownloadTask.running = false;
                        videoDownloadTask.listener.onTaskCompleted(videoDownloadTask.downloadedBytes);
                        return;
                    }
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                float f = (((float) j) * 1.0f) * 100.0f;
                // The value is a percentage: for example, j = 250 and j2 = 1000 give 25.0.
                float f2 = f / ((float) j2);
                // throttle progress callbacks
                if (z && (Math.abs(f2 - videoDownloadTask.progress) < 0.01f || currentTimeMillis - videoDownloadTask.lastUpdateTime < 100)) {
                    return;
                }
                // Without z, an update is reported at most once every 1000 ms since the last
                // reported one.
                if (z || currentTimeMillis - videoDownloadTask.lastUpdateTime >= 1000) {
                    if (j > videoDownloadTask.lastBytes && currentTimeMillis > j) {
                        // Speed is in bytes per second: 500000 new bytes over 1000 ms gives
                        // 500000. If the byte count did not grow, the previous speed is kept.
                        videoDownloadTask.speed = (((float) ((j - videoDownloadTask.lastBytes) * 1000)) * 1.0f) / ((float) (currentTimeMillis - videoDownloadTask.lastUpdateTime));
                    }
                    videoDownloadTask.listener.updateProgress(f2, j, j2, videoDownloadTask.speed);
                    videoDownloadTask.progress = f2;
                    videoDownloadTask.lastUpdateTime = currentTimeMillis;
                    videoDownloadTask.lastBytes = j;
                    return;
                }
                return;
            default:
                // This mirrors the video branch. Here startTime stores the total byte count, and
                // progressPercent stores the speed in bytes per second, which is passed to finish
                // as its speed.
                M3u8DownloadTask2 m3u8DownloadTask2 = (M3u8DownloadTask2) this.mTarget;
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
    public final void cleanup() {
    }

    @Override
    public final Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) this.mTarget;
        // Only the position is reset; the limit stays. The next reader therefore sees the same
        // bytes from the start of the buffer.
        byteBuffer.position(0);
        return byteBuffer;
    }

    @Override
    public final File getCacheDirectory() {
        // getCacheDir() can return null, and then no cache directory is given. Otherwise the cache
        // is a fixed subdirectory of the app cache.
        File cacheDir = ((Context) this.mTarget).getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        return new File(cacheDir, "image_manager_disk_cache");
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentState consentState = (ConsentState) this.mTarget;
        // The flag is written under the shared lock, so code that checks loading while holding the
        // same lock sees the change.
        synchronized (consentState.lock) {
            consentState.loading = false;
        }
    }

    /**
     * Type 22 (mTarget is the cache queue's file task, app.download.m3u8.M3u8DownloadTask2): a
     * progress report (percent, bytes done, total, speed) goes to the task's queue listener.
     */
    public final void finish(float percent, long done, long total, float speed) {
        M3u8DownloadTask2 task = (M3u8DownloadTask2) this.mTarget;
        // With no queue request, the report is dropped. The total is not forwarded; two zeros go
        // in its place.
        if (task.request != null) {
            task.request.updateProgress(percent, done, 0, 0, speed);
        }
    }

    /**
     * Type 22: the file is complete, so the task's item is done (state 5), the queue drops the task
     * and its handler gets message 6, as the m3u8 cache task reports its end.
     */
    public final void onDownloaded(long total) {
        M3u8DownloadTask2 task = (M3u8DownloadTask2) this.mTarget;
        task.running = false;
        // With no request, only running is cleared, and the queue is neither updated nor notified.
        if (task.request != null) {
            CacheTaskItem item = (CacheTaskItem) task.request.target;
            item.state = 5;
            item.localFile = task.taskItem.localFile;
            // The url is removed from runningTasks before message 6 is queued, carrying the
            // finished item.
            DownloadManager dm = (DownloadManager) task.request.extra;
            ((ConcurrentHashMap) dm.runningTasks).remove(item.url);
            ((i_rmzp9_2) dm.handler).obtainMessage(6, item).sendToTarget();
        }
    }

    /**
     * DrawerLayout's accessibility dismiss command: mTarget is the DrawerLayout.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.mTarget;
        // lock mode 2 keeps the drawer locked open
        if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        // The drawer closes with animation, and the return value of true marks the dismiss command
        // as handled.
        drawerLayout.closeDrawer(view, true);
        return true;
    }

    /**
     * This is the general constructor: the caller chooses both the target and the type, and each
     * callback then casts the target as its type expects.
     */
    public DownloadTaskHolder(Object obj, int i) {
        this.mType = i;
        this.mTarget = obj;
    }

    /**
     * The close callback of the offline screen's interstitials (types 24 and 28): once the ad is
     * closed, the playback the tap asked for starts.
     */
    @Override
    public final void onComplete() {
        app.ui.activity.OfflineTaskActivity offlineTaskActivity = (app.ui.activity.OfflineTaskActivity) this.mTarget;
        // Playback starts only while editing is set; otherwise closing the ad does nothing.
        // isShortPackage chooses the pager screen or the single player.
        if (offlineTaskActivity.editing) {
            if (app.net.AppHelper.isShortPackage()) {
                app.ui.activity.PlayerPagerActivity.start(offlineTaskActivity, offlineTaskActivity.title, offlineTaskActivity.selectedCount);
            } else {
                app.ui.activity.PlayActivity.start(offlineTaskActivity, offlineTaskActivity.pendingTitle, offlineTaskActivity.pendingId, offlineTaskActivity.taskId);
            }
        }
    }

    /**
     * This constructor creates its own target: type 21 gets an XmlPullParserFactory, type 26 an
     * ArrayList, and any other type a HashSet.
     */
    public DownloadTaskHolder(int i) {
        this.mType = i;
        switch (i) {
            case 21:
                try {
                    this.mTarget = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // A factory creation failure is rethrown unchecked, so constructing a type 21
                    // holder can throw.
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

    /**
     * The bitmap is passed to the ImageCache target's write with the fixed second argument 3.
     */
    @Override
    public final void putBitmap(Bitmap bitmap) {
        ((ImageCache) this.mTarget).write(bitmap, 3);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        SearchActivity qw = (SearchActivity) this.mTarget;
        // The page is advanced before the request, so the search fetches the next page and not the
        // one already shown.
        qw.page++;
        qw.requestSearchResults();
    }

    public DownloadTaskHolder(zzd channel, String[] strArr) {
        // The type is fixed at 11, and the string array becomes the target.
        this.mType = 11;
        this.mTarget = strArr;
    }

    @Override
    public Object createInstance() {
        // Each call builds a new ObservableValue from the Application stored in the target
        // context's context field.
        Application application = (Application) ((EmptyCoroutineContext) this.mTarget).context;
        return new ObservableValue(application);
    }
}
