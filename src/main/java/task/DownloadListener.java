package task;

import com.lanlato.downloader.model.VideoTaskItem;

/**
 * Told of the state changes of one download task.
 */
public interface DownloadListener {
    void onDownloadPending(VideoTaskItem item);

    void onDownloadProgress(VideoTaskItem item);

    void onDownloadPause(VideoTaskItem item);

    void onDownloadSuccess(VideoTaskItem item);

    void onDownloadError(VideoTaskItem item);
}
