package app.concurrent;

import android.os.StrictMode;

/**
 * The priority and StrictMode policy a pool thread runs its job under (app.download.tasks.TaskRunnable
 * kind 4); a null policy leaves the thread's policy as it is.
 */
public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
