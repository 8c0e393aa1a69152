package app.bridge;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The callbacks waiting for a list's observer, by the observer's key (CallbackTask kind 0 tells
 * the one under its key).
 */
public final class AdapterHolder {
    private static volatile AdapterHolder instance;

    public final ConcurrentHashMap callbacks = new ConcurrentHashMap<>();

    public static AdapterHolder getInstance() {
        if (instance == null) {
            synchronized (AdapterHolder.class) {
                if (instance == null) {
                    instance = new AdapterHolder();
                }
            }
        }
        return instance;
    }
}
