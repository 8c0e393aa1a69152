package app.media.segment;

/**
 * One segment of a cache m3u8 playlist (com.lanlato.cache.downloader.m3u8.M3U8): its url and
 * duration, its AES-128 key url if any, and what the cache download has of it.
 */
public class SegmentItem {
    public int index;
    public String url;
    public float duration;
    public boolean hasKey;
    public String keyUrl;
    public long fileSize;
    public boolean downloaded;

    /** The local file of the segment in the task's directory. */
    public String getFileName() {
        return "video_" + index + ".ts";
    }

    /** The local file of the segment's key in the task's directory. */
    public String keyName() {
        return "key_" + index + ".key";
    }
}
