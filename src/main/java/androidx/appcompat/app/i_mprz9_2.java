/*
 * Shows the device's current download rate in the target AvPrepareView's speed text, reading
 * TrafficStats' total received-byte counter. Each run compares the counter and the clock with the
 * previous run's values. Those values sit in static fields that every instance shares, so the rate
 * only makes sense when a single repeating source drives the runs.
 */
package androidx.appcompat.app;

import android.net.TrafficStats;
import android.widget.TextView;

import cn.dorrivio.av.controller.view.AvPrepareView;
import helper.TimerTaskRunner;

/**
 * The app's UI-thread step of helper.TimerTaskRunner kind 0 (kind 13 here): shows the network
 * download speed, from the device's received-bytes counter, in AvPrepareView's speed text while
 * the video loads.
 */
public final class i_mprz9_2 implements Runnable {
    private static long lastRxBytes;
    private static long lastTime;

    public final TimerTaskRunner runner;
    public final int kind;

    public i_mprz9_2(TimerTaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        AvPrepareView view = (AvPrepareView) runner.target;
        long rxBytes = TrafficStats.getTotalRxBytes();
        // An unsupported counter counts as 0 bytes, so the rate reads 0 instead of going negative.
        if (rxBytes == TrafficStats.UNSUPPORTED) {
            rxBytes = 0;
        }
        long now = System.currentTimeMillis();
        long speed = 0;
        // The first run (lastTime 0), a clock that has not moved, or a counter that went down all
        // give 0; e.g. 51,200 bytes over 500 ms gives 102,400 B/s, shown as 100 KB/s.
        if (lastTime > 0 && now > lastTime && rxBytes >= lastRxBytes) {
            speed = (rxBytes - lastRxBytes) * 1000 / (now - lastTime);
        }
        lastRxBytes = rxBytes;
        lastTime = now;
        TextView speedText = view.speedText;
        if (speedText != null) {
            speedText.setText(speed >= 1024 * 1024
                    ? String.format(java.util.Locale.US, "%.1f MB/s", speed / 1024f / 1024f)
                    : speed / 1024 + " KB/s");
        }
    }
}
