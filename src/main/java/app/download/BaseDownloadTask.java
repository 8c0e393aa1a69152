/*
 * Holds the shared state of a download task for a VideoTaskItem (save directory, listener,
 * executor, sizes and progress) and leaves cancel, pause, prepare and start to subclasses. The
 * constructor stores the item and then runs prepare(), so subclass setup happens during
 * construction. downloadCover fetches a cover image into a file and records its path on the item.
 */
package app.download;

import com.lanlato.downloader.model.VideoTaskItem;

import app.holder.TypedHolder;

import app.util.AppUtils;

import app.download3.DownloadHolder;

import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class BaseDownloadTask {
    public long startTime = 0;
    public File saveDir;
    public final VideoTaskItem taskItem;
    public DownloadHolder listener;

    public abstract void cancel();

    public abstract void pause();

    public abstract void prepare();

    public abstract void start();

    public ThreadPoolExecutor executor;

    public String baseUrl;

    /**
     * Because prepare() is called here, it runs after taskItem is assigned but before any subclass
     * constructor body.
     */
    public BaseDownloadTask(VideoTaskItem task) {
        this.taskItem = task;
        task.getFinalUrl();
        prepare();
    }

    /**
     * Twice the processor count plus one, for example 9 on a 4-core device.
     */
    public static final int threadCount = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public long totalSize = 0;

    public long downloadedSize = 0;

    public float progress = 0.0f;

    public float progressStep = 0.01f;

    /**
     * Uses POST only when the item's method equals "post" ignoring case, otherwise GET (a null
     * method also gives GET), with headers built from the item. The cover path is set only when
     * the response succeeds and the copy finishes; any exception leaves it unchanged.
     */
    public final void downloadCover(File file, String url) {
        VideoTaskItem videoTask = this.taskItem;
        Response response = null;
        InputStream stream = null;
        ReadableByteChannel readableByteChannel = null;
        FileOutputStream fileOutputStream = null;
        FileChannel fileChannel = null;
        try {
            String method = videoTask.method;
            response = TypedHolder.getInstance().executeRequest(url, "post".equalsIgnoreCase(method) ? "post" : "get", AppUtils.parseHeaders(videoTask));
            if (response != null && response.isSuccessful()) {
                stream = response.body().byteStream();
                readableByteChannel = Channels.newChannel(stream);
                fileOutputStream = new FileOutputStream(file);
                fileChannel = fileOutputStream.getChannel();
                // Copies the body into the file from position 0; Long.MAX_VALUE serves as an
                // unlimited count, so the copy runs until the body ends.
                fileChannel.transferFrom(readableByteChannel, 0, Long.MAX_VALUE);
                videoTask.setCoverPath(file.getAbsolutePath());
            }
        } catch (Exception ignored) {
            // A failed cover download is ignored
        } finally {
            // Each resource is closed on its own, so a failure to close one does not skip the
            // others.
            AppUtils.closeQuietly(stream);
            AppUtils.closeQuietly(fileOutputStream);
            if (response != null) {
                AppUtils.closeQuietly(response.body());
            }
            if (readableByteChannel != null) {
                try {
                    readableByteChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
