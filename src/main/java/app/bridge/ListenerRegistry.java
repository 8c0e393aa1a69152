package app.bridge;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import app.media3.ProxyRequest;
import app.proxy.M3u8Holder;
import cache.CacheConfig;
import proxy.FileUtils;

/**
 * The video proxy cache: one per process, configured once at start-up.
 */
public final class ListenerRegistry {
    private static volatile ListenerRegistry instance;

    public CacheConfig config;

    // Per url: the listener registered for it and its running job.
    public final ConcurrentHashMap<String, Object> listeners = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> tasks = new ConcurrentHashMap<>();
    // The url playing now and its md5.
    public String currentKey;
    public String currentKeyHash;
    // Per url md5: the position to cache from (-1 once expired), changed under progressLock.
    public final Object progressLock = new Object();
    public final ConcurrentHashMap<String, Object> progressMap = new ConcurrentHashMap<>();
    // The url md5s waiting and running.
    public final ConcurrentSkipListSet<String> pendingKeys = new ConcurrentSkipListSet<>();
    public final ConcurrentSkipListSet<String> runningKeys = new ConcurrentSkipListSet<>();

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the settings, makes sure the cache folder exists and starts the local proxy server, whose
     * m3u8 side is the m3u8 cache downloader.
     */
    public void register(CacheConfig config) {
        this.config = config;
        File dir = new File(config.filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        new ProxyRequest(12);
        M3u8Holder holder = new M3u8Holder();
        holder.downloader = app.m3u8.DownloadManager.getInstance();
        FileUtils.m3u8Holder = holder;
    }
}
