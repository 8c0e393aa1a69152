package threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of CommonUtils.newBoundedThreadPool; with background set they run at
 * background priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final boolean background;

    public PriorityThreadFactory(boolean background) {
        this.background = background;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            if (background) {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            }
            runnable.run();
        });
    }
}
