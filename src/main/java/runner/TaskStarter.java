package runner;

import app.download2.BaseDownloadTask;

/**
 * Runs a job on a pool thread; kind 4 starts a plain-file download of the cache queue.
 */
public final class TaskStarter implements Runnable {
    public final Object target;
    public final int kind;

    public TaskStarter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((BaseDownloadTask) target).start();
                break;
            default:
                break;
        }
    }
}
