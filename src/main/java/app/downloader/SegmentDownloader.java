package app.downloader;

import java.io.File;
import java.util.List;

import app.cache.CacheEntry;
import app.progress.ProgressState;

/**
 * The video proxy cache's segment download of one playlist, which app.download.tasks.TaskRunnable
 * kind 24 runs a segment of: its folder, its segments and counts, its progress and the listener
 * told of it. Only the members kind 24 reads, writes or calls; the download itself and the end are
 * declared only.
 */
public abstract class SegmentDownloader {
    public File outputDir;
    public List segments;
    public int completedSegments;
    public int totalSegments;
    public long totalDownloaded;
    public long lastBytes;
    public float lastPercent;
    public ProgressState progressState;
    public ProgressUpdater progressUpdater;

    public abstract void downloadTo(CacheEntry segment, File file, String url);

    public abstract void finish();

    /**
     * The listener kind 24 tells of the progress: the lock it wakes (owner), the registry that
     * sends the message (listenerRef) and the state sent (state).
     */
    public static final class ProgressUpdater {
        public Object owner;
        public Object listenerRef;
        public Object state;
    }
}
