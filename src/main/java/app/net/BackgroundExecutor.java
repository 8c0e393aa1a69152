/*
 * Holds one shared fixed-size thread pool; execute hands each runnable to it.
 */
package app.net;

import app.concurrent.BlockingRejectedHandler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    public static final ThreadPoolExecutor executor;

    static {
        // Core and maximum size are both 2 × processors + 1, e.g. 9 threads on 4 cores; with the
        // unbounded queue, extra tasks wait for a free thread instead of adding threads.
        int parallelNum = Runtime.getRuntime().availableProcessors() * 2 + 1;
        final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        final BlockingRejectedHandler rejectedExecutionHandler = new BlockingRejectedHandler(5);
        executor = new ThreadPoolExecutor(parallelNum, parallelNum, 1, TimeUnit.SECONDS, queue, rejectedExecutionHandler);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
