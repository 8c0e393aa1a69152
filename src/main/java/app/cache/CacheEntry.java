package app.cache;

/**
 * One segment of an app.downloader.SegmentDownloader: its index, address, key and expected size.
 * Only the members app.download.tasks.TaskRunnable kind 24 reads or calls; the two file names are
 * declared only.
 */
public abstract class CacheEntry {
    public int index;
    public String url;
    public boolean hasKey;
    public String keyUrl;
    public long expectedSize;

    public abstract String keyName();

    public abstract String fileName();
}
