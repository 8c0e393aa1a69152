package app.task;

import android.app.Application;

/**
 * The task app.multi.MultiDispatcher.createTask makes for an application; only the constructor it
 * calls.
 */
public final class TaskWrapper {
    public TaskWrapper(Application application) {
    }
}
