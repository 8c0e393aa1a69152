/*
 * Drives one video download described by a VideoTaskItem. prepare resolves the save directory from
 * DownloadManager's config and caches the file name. start then builds a writer suited to the API
 * level, hands it the shared scheduler and runs it. pause and cancel only set flags on that writer
 * and notify the listener. handleError is called from outside with the task: it removes partial
 * output from MediaStore and disk, then reports the error and a final progress of 100. running is
 * true from start until pause or handleError.
 */
package app.download;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.data.DownloadManager;
import app.download3.DownloadHolder;
import app.media.DownloadTaskHolder;
import app.media2.MediaScanListener;
import app.download2.Android10DownloadTask;

import com.lanlato.downloader.model.VideoTaskItem;

import java.io.File;

import z.ju.ma.utils.Korp;

public final class VideoDownloadTask extends BaseDownloadTask {
    public volatile boolean running = false;
    /**
     * Created with this task and handed to whichever writer start builds, so both writer kinds
     * share the same holder.
     */
    public final DownloadTaskHolder scheduler = new DownloadTaskHolder(this, 6);
    /** The writer of the file: app.download2's Android 10 task from API 29, its file task below. */
    public app.download2.BaseDownloadTask downloadCall;

    public long downloadedBytes;
    public String fileName;
    /** Bytes per second, and the time and bytes of the last progress report (see DownloadTaskHolder). */
    public float speed;
    public long lastUpdateTime;
    public long lastBytes;

    public VideoDownloadTask(VideoTaskItem item) {
        super(item);
    }

    @Override
    public void cancel() {
        // Only the writer's cancelled flag is set; if start never ran there is no writer and only
        // the listener is told. The listener hears onTaskPaused, since there is no separate cancel
        // callback here, and running is left unchanged.
        if (downloadCall != null) {
            downloadCall.cancelled.set(true);
        }
        DownloadHolder l = super.listener;
        if (l != null) {
            l.onTaskPaused();
        }
    }

    @Override
    public void prepare() {
        VideoTaskItem item = super.taskItem;

        // privateFile picks between the two configured roots. The chosen path is written back to
        // the item, so handleError's file path later uses the same directory.
        if (item.privateFile) {
            saveDir = new File(DownloadManager.getInstance().config.privateDir);
        } else {
            saveDir = new File(DownloadManager.getInstance().config.saveDir);
        }

        // mkdir creates only the final directory, and its result is not checked.
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        item.setSaveDir(saveDir.getAbsolutePath());
        // Cached for handleError, which builds the display name from it, so prepare must run
        // before an error is reported.
        fileName = item.getFileName();
    }

    @Override
    public void start() {
        // The writer is built once and reused, so start after pause continues with the same
        // object. The pre-API-29 writer receives saveDir, which prepare must already have set.
        if (downloadCall == null) {
            downloadCall = Build.VERSION.SDK_INT >= 29 ? new Android10DownloadTask(taskItem, scheduler)
                    : new app.download2.VideoDownloadTask(taskItem, saveDir, scheduler);
        }
        running = true;
        downloadCall.start();
    }

    @Override
    public void pause() {
        if (downloadCall != null) {
            downloadCall.paused = true;
            downloadCall.onPause();
        }
        // running is cleared even when no writer exists yet.
        running = false;
    }

    public static void handleError(VideoDownloadTask task, Exception e) {
        task.progressStep = 100f;

        String displayName;
        // Example: fileName "clip" with suffix ".mp4" gives "clip.mp4"; an empty or null suffix
        // gives "clip.video".
        if (TextUtils.isEmpty(task.taskItem.suffix)) {
            displayName = task.fileName + ".video";
        } else {
            displayName = task.fileName + task.taskItem.suffix;
        }
        // Environment.DIRECTORY_DOWNLOADS is "Download", so with folderName "Videos" this is
        // "Download/Videos/". That is the form MediaStore keeps in relative_path, trailing slash
        // included.
        String relativePath = Environment.DIRECTORY_DOWNLOADS + "/" + DownloadManager.getInstance().folderName + "/";
        // Path of the file on disk, built from the directory prepare stored on the item.
        String filePath = task.taskItem.getSaveDir() + File.separator + displayName;
        Korp context = DownloadManager.getInstance().config.context;
        if (!TextUtils.isEmpty(relativePath)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // MediaStore.Downloads exists only from API 29, so older releases go straight to
            // deleting the file.
            if (sdkInt >= 29) {
                // Remove the MediaStore entry of the failed download
                Cursor cursor = null;
                try {
                    Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                    cursor = DownloadManager.getInstance().config.context.getContentResolver()
                            .query(uri, new String[]{"_id"}, "_display_name=? and relative_path=?",
                                    new String[]{displayName, relativePath}, null);
                    // Only the first matching row is deleted; if none matches, nothing is removed
                    // or scanned here.
                    if (cursor != null && cursor.moveToFirst()) {
                        Uri itemUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
                        DownloadManager.getInstance().config.context.getContentResolver()
                                .delete(itemUri, null, null);
                        Korp scanContext = context == null ? DownloadManager.getInstance().config.context : context;
                        // Because this sits inside the API 29+ branch, the rescan runs on API 29
                        // only.
                        if (sdkInt <= 29) {
                            MediaScannerConnection.scanFile(scanContext, new String[]{filePath}, null,
                                    new MediaScanListener(0));
                        }
                    }
                } catch (Exception ex) {
                    // A failing query or delete is only logged and does not stop the file deletion
                    // below.
                    ex.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            try {
                File file = new File(filePath);
                // The rescan runs only when the file existed and was actually deleted, and only up
                // to API 29.
                if (file.exists() && file.delete() && Build.VERSION.SDK_INT <= 29) {
                    MediaScannerConnection.scanFile(context == null ? DownloadManager.getInstance().config.context
                            : context, new String[]{filePath}, null, new MediaScanListener(1));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The listener gets the error first. Then, after running is cleared, it gets a final
        // update at 100, with both byte counts equal to downloadedBytes and -1 as the last value.
        DownloadHolder l = task.listener;
        if (l != null) {
            l.onStartError(e);
        }
        e.printStackTrace();
        task.taskItem.getUrl();
        e.getMessage();
        task.running = false;
        if (l != null) {
            l.updateProgress(100f, task.downloadedBytes, task.downloadedBytes, -1f);
        }
    }

}
