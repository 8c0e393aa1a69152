/*
 * Lazily creates one shared logger with double-checked locking; log writes each message at debug
 * level under the tag "Hub".
 */
package bridge;

import android.util.Log;

/**
 * The player cache's log: one per process.
 */
public final class Hub {
    /**
     * volatile makes a fully built instance visible to threads that skip the lock.
     */
    private static volatile Hub instance;

    public static Hub getInstance() {
        if (instance == null) {
            synchronized (Hub.class) {
                if (instance == null) {
                    instance = new Hub();
                }
            }
        }
        return instance;
    }

    public void log(String message) {
        Log.d("Hub", message);
    }
}
