package app.progress;

/**
 * The cache progress of an app.downloader.SegmentDownloader that app.download.tasks.TaskRunnable
 * kind 24 keeps: segments done, bytes written, percent, whether all are there and the total.
 */
public final class ProgressState {
    public int progress;
    public long bytesWritten;
    public float percent;
    public boolean done;
    public long totalBytes;
}
