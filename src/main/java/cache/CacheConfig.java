package cache;

/**
 * Settings of the local video proxy cache: timeouts in milliseconds, the cache folder and its
 * size limit in bytes.
 */
public final class CacheConfig {
    public final int readTimeOut;
    public final int connTimeOut;
    public final String filePath;
    public final long maxCacheSize;

    public CacheConfig(int readTimeOut, int connTimeOut, String filePath, long maxCacheSize) {
        this.readTimeOut = readTimeOut;
        this.connTimeOut = connTimeOut;
        this.filePath = filePath;
        this.maxCacheSize = maxCacheSize;
    }
}
