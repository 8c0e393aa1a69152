/*
 * Holds one process-wide fixed-size executor that static callers submit work to through execute.
 */
package app.media2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.concurrent.BlockingRejectedHandler;

/**
 * 任务执行器,线程池用于全局任务调度
 */
public abstract class TaskExecutor {
    public static final ThreadPoolExecutor executor;

    // static helper methods to run tasks
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    // static initializer block to initialize executor
    static {
        // With 4 processors this gives 21 threads; core and maximum are equal, so the one-second
        // keep-alive retires no threads, and the unbounded queue takes every submission while the
        // executor runs.
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 4 + 5;
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        BlockingRejectedHandler rejectionHandler = new BlockingRejectedHandler(3);
        executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 1,
            TimeUnit.SECONDS, workQueue, rejectionHandler);
    }
}
