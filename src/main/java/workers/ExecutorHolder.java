package workers;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A worker pool and its running flag; TaskRunnable's kind 20 clears the flag and shuts the pool down.
 */
public class ExecutorHolder {
    public final AtomicBoolean running = new AtomicBoolean();
    public ThreadPoolExecutor executor;
}
