package app.download2;

import java.nio.ByteBuffer;

/**
 * Writes the chunks a download task queues (DownloadBuffer: bytes, count, file offset) to the
 * task's output at their offsets. Kind 0 writes through Android10DownloadTask's file channel, kind
 * 1 through VideoDownloadTask's random-access file. Once every segment has been read and the
 * queue is empty, the task is finished; a stop, a pause or a failure ends the thread once the
 * queue is drained.
 */
public final class FlushThread extends Thread {
    public final BaseDownloadTask task;
    public final int kind;
    public volatile boolean started;
    public volatile boolean stopped;

    public FlushThread(BaseDownloadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (true) {
            DownloadBuffer chunk = task.buffers.poll();
            if (chunk == null) {
                if (stopped || task.failed || task.paused || task.cancelled.get()) {
                    return;
                }
                if (allRead()) {
                    finish();
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            try {
                write(chunk);
            } catch (Exception e) {
                if (!task.paused && !task.cancelled.get()) {
                    task.onError(e);
                }
                return;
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

    private void write(DownloadBuffer chunk) throws Exception {
        switch (kind) {
            case 0: {
                ByteBuffer bytes = ByteBuffer.wrap(chunk.buffer, 0, chunk.count);
                long offset = chunk.offset;
                while (bytes.hasRemaining()) {
                    offset += ((Android10DownloadTask) task).fileChannel.write(bytes, offset);
                }
                break;
            }
            case 1: {
                VideoDownloadTask videoTask = (VideoDownloadTask) task;
                synchronized (videoTask) {
                    videoTask.bufferedOut.seek(chunk.offset);
                    videoTask.bufferedOut.write(chunk.buffer, 0, chunk.count);
                }
                break;
            }
            default:
                break;
        }
    }

    private void finish() {
        switch (kind) {
            case 0:
                ((Android10DownloadTask) task).completeDownload(task.totalSize, task.totalSize);
                break;
            case 1:
                ((VideoDownloadTask) task).finishDownload(task.totalSize, task.totalSize);
                break;
            default:
                break;
        }
    }
}
