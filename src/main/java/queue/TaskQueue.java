package queue;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One of the cache queue's task lists (all tasks, the waiting ones, the active ones).
 */
public final class TaskQueue {
    public final CopyOnWriteArrayList taskQueue = new CopyOnWriteArrayList();

    public void remove(Object task) {
        taskQueue.remove(task);
    }
}
