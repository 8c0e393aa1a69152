/*
 * Mutable public-field holder for a task's error, priority, status, progress and size values.
 */
package app.download.executor;

import z.ju.ma.utils.Korp;

public final class TaskConfig {

    public int errorCode;
    public String errorMessage;
    public int priority = 0;
    public Korp helper;
    public int status;
    public int progress;
    public int totalSize;

}
