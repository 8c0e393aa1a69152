package app.scheduler;

import app.queue.TaskQueue;

/**
 * Runs the drain of a task queue again later.
 */
public interface Scheduler {
    void schedule(TaskQueue queue, Runnable drain);
}
