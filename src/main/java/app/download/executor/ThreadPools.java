/*
 * Holds one process-wide fixed-size thread pool, created once when the class loads and sized from
 * the CPU count.
 */
package app.download.executor;

import app.concurrent.BlockingRejectedHandler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {

    /* 线程数量 */
    private static final int threadCount =
            Runtime.getRuntime().availableProcessors() * 4 + 5;
    public static final ThreadPoolExecutor executor;

    static {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool stays at
        // threadCount threads; with 8 CPUs that is 8 * 4 + 5 = 37.
        executor = new ThreadPoolExecutor(threadCount, threadCount, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new BlockingRejectedHandler(4));
    }

}
