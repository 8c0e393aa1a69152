/*
 * Implements ExecutorService by forwarding every call unchanged to a wrapped ThreadPoolExecutor,
 * so submission, bulk invocation, rejection and lifecycle follow that pool's own rules. The
 * wrapper keeps no per-instance state besides the final executor reference. Shutting down the
 * wrapper shuts down the underlying pool, and toString reports the pool's own description.
 */
package obnofen;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorWrapper implements ExecutorService {
    /**
     * Ten seconds in milliseconds: TimeUnit.SECONDS.toMillis(10) gives 10000.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Static and volatile, so one value is shared by all wrappers and a write from one thread is
     * visible to the others; volatile does not make increments atomic.
     */
    public static volatile int activeCount;

    public final ThreadPoolExecutor executor;

    /**
     * The executor is not checked for null; a null value only fails at the first forwarded call,
     * with a NullPointerException.
     */
    public ExecutorWrapper(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, timeUnit);
    }

    @Override
    public void execute(Runnable command) {
        // Queueing and rejection of the command follow the wrapped pool's configured policy; the
        // wrapper adds no handling.
        this.executor.execute(command);
    }

    @Override
    public List invokeAll(Collection tasks) throws InterruptedException {
        return this.executor.invokeAll(tasks);
    }

    @Override
    public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.invokeAll(tasks, timeout, unit);
    }

    @Override
    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns the tasks that were queued but never started; tasks already running are only
        // interrupted.
        return this.executor.shutdownNow();
    }

    @Override
    public Future submit(Runnable task) {
        return this.executor.submit(task);
    }

    @Override
    public Future submit(Callable task) {
        return this.executor.submit(task);
    }

    @Override
    public Future submit(Runnable task, Object result) {
        return this.executor.submit(task, result);
    }

    @Override
    public String toString() {
        return this.executor.toString();
    }

}
