package app.bridge;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The video proxy cache's locks, one per url: the proxy fetches a url under its lock, and the
 * answer to the url's info request (StreamCallback) releases its waiters (ListenerRegistry.unlock).
 */
public final class LockStore {
    private static final LockStore instance = new LockStore();
    private final ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<>();

    public static LockStore getInstance() {
        return instance;
    }

    /** The url's lock, made on first use; the same object for every caller. */
    public Object getLock(String key) {
        return locks.computeIfAbsent(key, k -> new Object());
    }
}
