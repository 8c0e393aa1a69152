package app.download2;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.download.android10.CacheDownloadTask;
import app.download.android10.DataChunk;

/**
 * The writer thread of a download task: it takes the DataChunks the range readers queue and writes
 * each at its offset, until it is stopped (or its task paused, cancelled or failed) and the queue is
 * empty. Kinds 0 and 2 write through the file channel of an Android 10 task (of app.download2, of
 * app.download.android10), kind 1 into the RandomAccessFile of app.download2's file task, kind 3
 * into the cache task's. For app.download2's two tasks (kinds 0 and 1) the writer also ends the
 * download: once every segment has been read and the queue is empty, it finishes the task.
 */
public final class FlushThread extends Thread {
    public final BaseDownloadTask task;
    public final int kind;
    public volatile boolean started;
    public volatile boolean stopped;

    public FlushThread(BaseDownloadTask task, int kind) {
        this.task = task;
        this.kind = kind;
        task.chunkWriter = this;
    }

    @Override
    public void run() {
        while (true) {
            if (!writeNext()) {
                if (stopped || task.failed || task.paused || task.cancelled.get()) {
                    return;
                }
                if (allRead()) {
                    finish();
                    return;
                }
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private boolean allRead() {
        switch (kind) {
            case 0:
                return ((Android10DownloadTask) task).completedParts.get() >= task.segmentCount;
            case 1:
                return ((VideoDownloadTask) task).finishedCount.get() >= task.segmentCount;
            default:
                return false;
        }
    }

    private void finish() {
        if (kind == 0) {
            ((Android10DownloadTask) task).completeDownload(task.totalSize, task.totalSize);
        } else {
            ((VideoDownloadTask) task).finishDownload(task.totalSize, task.totalSize);
        }
    }

    /**
     * Starts the writer on the first chunk handed to it. Parallel range readers call this, so the
     * check and the start happen under the thread's lock, and the state check keeps a thread whose
     * started flag a pause reset from being started a second time. clearStop also clears a stop set
     * before the start.
     */
    public synchronized void startOnce(boolean clearStop) {
        if (!started && getState() == State.NEW) {
            started = true;
            if (clearStop) {
                stopped = false;
            }
            start();
        }
    }

    /** Writes every chunk still queued on the calling thread. */
    public void drain() {
        while (writeNext()) {
        }
    }

    private boolean writeNext() {
        DataChunk chunk;
        synchronized (task.chunkQueue) {
            chunk = task.chunkQueue.poll();
        }
        if (chunk == null) {
            return false;
        }
        try {
            switch (kind) {
                case 0:
                case 2: {
                    FileChannel channel = kind == 0 ? ((Android10DownloadTask) task).fileChannel
                            : ((app.download.android10.Android10DownloadTask) task).fileChannel;
                    ByteBuffer buffer = ByteBuffer.wrap(chunk.data, 0, chunk.length);
                    long offset = chunk.offset;
                    while (buffer.hasRemaining()) {
                        offset += channel.write(buffer, offset);
                    }
                    break;
                }
                default: {
                    RandomAccessFile file = kind == 1 ? ((VideoDownloadTask) task).bufferedOut
                            : ((CacheDownloadTask) task).randomFile;
                    synchronized (file) {
                        file.seek(chunk.offset);
                        file.write(chunk.data, 0, chunk.length);
                    }
                    break;
                }
            }
        } catch (IOException | RuntimeException e) {
            task.onError(e);
        }
        return true;
    }
}
