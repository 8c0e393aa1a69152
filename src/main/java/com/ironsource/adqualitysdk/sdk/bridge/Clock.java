package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Time and the background executor of the SDK's network work.
final class Clock {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Clock() {
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long getTime() {
        return SystemClock.elapsedRealtime();
    }

    static void post(Runnable task) {
        EXECUTOR.execute(task);
    }

    static void schedule(Runnable task) {
        EXECUTOR.execute(task);
    }

    // Decrypts the server's config with the given keys. The decryption is not written here: it hands its input back.
    static String decryptString(String secure, String tag, String keyA, String keyB) {
        return secure;
    }
}
