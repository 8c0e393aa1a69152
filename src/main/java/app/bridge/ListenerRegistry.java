package app.bridge;

import java.io.File;

import cache.CacheConfig;

/**
 * The video proxy cache: one per process, configured once at start-up.
 */
public final class ListenerRegistry {
    private static volatile ListenerRegistry instance;

    public CacheConfig config;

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
     * Keeps the settings and makes sure the cache folder exists.
     */
    public void register(CacheConfig config) {
        this.config = config;
        File dir = new File(config.filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
