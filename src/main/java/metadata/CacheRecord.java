package metadata;

import java.io.Serializable;

/**
 * What the cache folder of one playback url holds (files.FileUtils.saveMetadata/readMetadata): the
 * url, its folder name (key), the folder's path, and the kind of media (1: an m3u8 playlist).
 */
public final class CacheRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String url;
    public String key;
    public String path;
    public int type;

    public CacheRecord(String url) {
        this.url = url;
    }
}
