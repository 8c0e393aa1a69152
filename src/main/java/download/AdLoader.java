package download;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.Job;

import app.download3.DownloadHolder;

/**
 * A segment download that helper.TimerTaskRunner kind 1 samples once a second: the bytes written
 * (bufferedOut), the segments done of total, its job (future), the DownloadHolder told of its
 * progress, and the last sample (percent, bytes, time) and speed. Only the members kind 1 reads,
 * writes or calls.
 */
public abstract class AdLoader {
    public final AtomicLong bufferedOut = new AtomicLong(0);
    public final AtomicInteger progress = new AtomicInteger(0);
    public int total;
    public Job future;
    public DownloadHolder downloadHolder;
    public Object listener;
    public float speed;
    public float lastProgress;
    public long lastBytes;
    public long lastSampleBytes;
    public long lastSampleTime;

    public abstract void finish();
}
