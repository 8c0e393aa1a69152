package app.worker;

import android.os.Process;

/**
 * Thread made by obnofen.WorkerThreadFactory: runs its runnable at background priority.
 */
public final class ThreadWorker extends Thread {

    public ThreadWorker(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
