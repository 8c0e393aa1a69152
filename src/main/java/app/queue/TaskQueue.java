package app.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.scheduler.Scheduler;

/**
 * Tasks waiting to run; TaskRunnable kind 14 drains up to 16 of them, then hands the queue back to
 * its scheduler.
 */
public final class TaskQueue {
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public Scheduler scheduler;

    public Runnable poll() {
        return tasks.poll();
    }
}
