package androidx.appcompat.app;

import java.io.File;

import app.download.TaskWorker;
import app.media.hls.Chunk;

/**
 * A job of an m3u8 TaskWorker run on a pool: kind 16 fetches the task's cover into the given file,
 * kind 17 fetches one segment.
 */
public final class i_rpmz9_2 implements Runnable {
    public final TaskWorker worker;
    public final int kind;
    public final Object target;

    public i_rpmz9_2(TaskWorker worker, int kind, Object target) {
        this.worker = worker;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                worker.task.downloadCover((File) target);
                return;
            default:
                worker.task.downloadChunk((Chunk) target);
        }
    }
}
