package app.concurrent;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A task the pool turns away waits for room in the pool's queue instead; after shutdown it is
 * refused.
 */
public final class BlockingRejectedHandler implements RejectedExecutionHandler {
    public final int kind;

    public BlockingRejectedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (executor.isShutdown()) {
            throw new RejectedExecutionException("Executor has been shut down");
        }
        try {
            executor.getQueue().put(runnable);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RejectedExecutionException(e);
        }
    }
}
