/*
 * Fetches and parses an HLS playlist for a download task, prepares a save folder, estimates
 * duration and total size from its chunks, and reports the outcome to the DownloadManager held by
 * the task. The rest of the class is many small callbacks on one object, shared through the lazily
 * created singleton. The int mode, fixed at construction, changes only what onText does.
 */
package app.callback;

import imageloader.ImageDownloadConfig;
import app.download3.DownloadHolder;

import android.text.TextUtils;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.lanlato.downloader.m3u8.M3U8;
import com.lanlato.downloader.model.VideoTaskItem;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.holder.TypedHolder;

import menu.MenuOpenListener;

import app.task.TaskRunnable;

import kotlin.coroutines.CoroutineContext;

import request.ResultListener;

import okhttp3.Response;

import app.data.DownloadManager;

import app.media.hls.Chunk;

import app.util.AppUtils;


import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.security.MessageDigest;

public final class M3u8Downloader implements MenuPresenter.Callback, Lifecycle, MenuOpenListener, SuccessContinuation, UserMessagingPlatform.OnConsentFormLoadFailureListener, ResultListener, app.callback3.StringCallback, cn.dorrivio.av.controller.AvNormalPlayController.OnVisibilityChangedListener, Option.CacheKeyUpdater, FactoryPools.Resetter {

    /**
     * Set only by getInstance; volatile makes the fully built object visible to threads that skip
     * the lock.
     */
    public static volatile M3u8Downloader instance;

    /**
     * Read only by onText, where 21 and 22 show a toast and any other value does nothing;
     * getInstance always uses 0.
     */
    public final int mode;

    public M3u8Downloader(int i) {
        mode = i;
    }

    private void getId(String str) {
    }

    private void logMessage(String str) {
    }

    /**
     * The dispatcher's target must be a TaskRunnable whose payload is a VideoTaskItem and whose
     * context is a DownloadManager. The cast here sits outside the try, so a wrong target is not
     * reported. Results go to the payload item, which may differ from the videoTaskItem argument:
     * notifyError for a null playlist or any thrown exception, message 7 for an invalid playlist,
     * and notifySuccess otherwise.
     */
    public static void downloadM3u8(VideoTaskItem videoTaskItem, HashMap map, app.multi.MultiDispatcher mulDispatcher) {
        TaskRunnable task = (TaskRunnable) mulDispatcher.target;
        M3U8 m3u8;
        int i = 0;
        try {
            // The method is "post" only for a case-insensitive match; null or any other value
            // gives "get". The same method and map are reused for the segment request below.
            String str = "post";
            if (!"post".equalsIgnoreCase(videoTaskItem.method)) {
                str = "get";
            }
            m3u8 = com.bumptech.glide.i_rmp9z_2.i_mrzp9(0, videoTaskItem.getUrl(), str, map);
            if (m3u8 == null) {
                M3u8Exception eM2M = new M3u8Exception("m3u8 is null");
                Objects.toString(eM2M);
                VideoTaskItem taskItem = (VideoTaskItem) task.payload;
                DownloadManager.notifyError((DownloadManager) task.context, taskItem, eM2M);
                return;
            }
            // An invalid playlist marks the argument as type 2 and the payload with code 5104 and
            // state 6, then returns before any folder is made.
            if (!m3u8.valid) {
                videoTaskItem.setVideoType(2);
                VideoTaskItem taskItem = (VideoTaskItem) task.payload;
                taskItem.setErrorCode(5104);
                taskItem.setTaskState(6);
                ((DownloadManager) task.context).handler.obtainMessage(7, taskItem).sendToTarget();
                return;
            }
            videoTaskItem.suffix = ".m3u8";
            String fileNameSpec = AppUtils.buildFileName(videoTaskItem, null, false);
            File file = new File(DownloadManager.getInstance().config.saveDir, fileNameSpec);
            // With overwrite off, a current-millis string is passed to buildFileName to get
            // another name; with overwrite on, the existing path is reused.
            if (file.exists()) {
                if (!videoTaskItem.overwrite) {
                    fileNameSpec = AppUtils.buildFileName(videoTaskItem, System.currentTimeMillis() + "", false);
                    file = new File(DownloadManager.getInstance().config.saveDir, fileNameSpec);
                }
            }

            // mkdir creates only the last path level and its result is not checked.
            if (!file.exists()) {
                file.mkdir();
            }
            com.bumptech.glide.i_rmp9z_2.i_rzmp9(file, m3u8);
            ArrayList<Chunk> chunkList = m3u8.chunks;
            if (chunkList != null && chunkList.size() > 0) {
                // The (long) cast applies to each running sum, so fractional durations lose their
                // fraction at every step: 4.5 and 4.5 give 4, then 8, not 9.
                long videoDuration = 0L;
                while (i < chunkList.size()) {
                    videoDuration = (long) (videoDuration + ((Chunk) chunkList.get(i)).duration);
                    i++;
                }
                videoTaskItem.videoLength = videoDuration;
                try {
                    // The total size is estimated from the first remote segment's Content-Length.
                    Iterator<Chunk> it = chunkList.iterator();
                    // Only the first non-null chunk with an "http" URI is requested, and the loop
                    // breaks after it. With 100 chunks and a Content-Length of 500000, the total
                    // is 50000000. A missing header makes parseLong throw, which leaves the total
                    // unset.
                    while (it.hasNext()) {
                        Chunk chunk = it.next();
                        if (chunk != null && !TextUtils.isEmpty(chunk.videoUri) && chunk.videoUri.startsWith("http")) {
                            Response response = TypedHolder.getInstance().executeRequest(chunk.videoUri, str, map);
                            try {
                                videoTaskItem.setTotalSize(Long.parseLong(response.header("Content-Length")) * chunkList.size());
                            } finally {
                                AppUtils.closeQuietly(response);
                            }
                            break;
                        }
                    }
                } catch (Exception eM3) {
                    eM3.printStackTrace();
                }
            }
            // The save dir is the playlist folder, and the file hash is the generated name, not a
            // digest.
            videoTaskItem.setSaveDir(file.getAbsolutePath());
            videoTaskItem.setFileHash(fileNameSpec);
            videoTaskItem.setVideoType(1);
            VideoTaskItem taskItem2 = (VideoTaskItem) task.payload;
            taskItem2.setMimeType(videoTaskItem.getMimeType());
            DownloadManager.notifySuccess((DownloadManager) task.context, taskItem2, m3u8);
        } catch (Exception e) {
            e.printStackTrace();
            Objects.toString(e);
            DownloadManager.notifyError((DownloadManager) task.context, (VideoTaskItem) task.payload, e);
        }
    }

    /**
     * Double-checked locking: the second null test stops two threads that both passed the first
     * test from creating two instances.
     */
    public static M3u8Downloader getInstance() {
        if (instance == null) {
            synchronized (M3u8Downloader.class) {
                if (instance == null) {
                    instance = new M3u8Downloader(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void removeListener(LifecycleListener listener) {

    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Starts the listener immediately, while removeListener ignores it.
        listener.onStart();
    }

    @Override
    public net.Request createRequest(request.ObservableValue observableValue, CoroutineContext coroutineContext) {
        return new request.MetadataBuilder(observableValue, coroutineContext);
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    @Override
    public void onEvent(int i, Serializable serializable) {

    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder builder) {
        return false;
    }

    /**
     * Modes 21 and 22 toast the text; "" + str turns null into "null". Mode 16 and every other
     * mode do nothing.
     */
    @Override
    public void onText(String str) {
        switch (mode) {
            case 16:
                break;
            case 21:
                app.util2.AppUtils.showToast("" + str);
                break;
            case 22:
                app.util2.AppUtils.showToast("" + str);
                return;
            default:
                return;
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        "Failed to load and cache a form, error=".concat(String.valueOf(formError.getMessage()));
    }

    /**
     * Mode 20, the short-drama player's controller: tells the detail screen whether the controls
     * are showing.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        z.ju.ma.event.Dev event = new z.ju.ma.event.Dev();
        event.isVisible = isVisible;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override
    public Task then(Object obj) {
        Void none = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    // Deletes files in the image download folder whose names are timestamps older than one day,
    // except the file at the given path.
    public void cleanOldFiles(String path) {
        File tmpFile = new File(path);
        // If the given path does not exist, no cleanup happens at all.
        if (tmpFile.exists()) {
            File file = new File(((ImageDownloadConfig) DownloadHolder.getInstance().second).path);
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return;
            }
            for (File file3 : listFiles) {
                String name = file3.getName();
                // Only the file name is compared, so a file with the same name as the kept file is
                // spared.
                if (!tmpFile.getName().equals(name)) {
                    // No dot or a leading dot means the whole name is parsed: "12345.jpg" gives
                    // "12345" and ".tmp" gives ".tmp".
                    int lastIndexOf = name.lastIndexOf(".");
                    if (lastIndexOf <= 0) {
                        lastIndexOf = name.length();
                    }
                    try {
                        // 86400000 ms is 24 hours. Names that are not numbers throw
                        // NumberFormatException, which is printed, and the file is kept.
                        if (System.currentTimeMillis() - Long.parseLong(name.substring(0, lastIndexOf)) > 86400000L) {
                            file3.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {

    }

    @Override
    public void reset(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public net.Request createDefaultRequest() {
        return new request.MetadataBuilder(request.ObservableValue.DEFAULT, null);
    }
}
