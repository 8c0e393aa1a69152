/*
 * Thread factory that wraps each given Runnable in a new ThreadWorker.
 */
package obnofen;

import java.util.concurrent.ThreadFactory;

import app.worker.ThreadWorker;

public final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new ThreadWorker(runnable);
    }
}
