package app.task;

/**
 * Makes a task (app.multi.MultiDispatcher makes a TaskWrapper). Only what its implementer
 * overrides.
 */
public interface TaskFactory {
    Object createTask();
}
