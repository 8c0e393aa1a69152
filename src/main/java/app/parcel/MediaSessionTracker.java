/*
 * State kept for one RemoteMediaClient: a paused flag, a set of pending ids, a fixed timeout of
 * 1000 ms, and a TimerTaskRunner built with this tracker and 2.
 */
package app.parcel;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import helper.TimerTaskRunner;

import java.util.HashSet;

public final class MediaSessionTracker {
    public boolean paused;
    public final RemoteMediaClient channel;
    public final HashSet pendingIds;
    public final long timeoutMs;
    public final TimerTaskRunner handler;

    public MediaSessionTracker(RemoteMediaClient channel) {
        this.channel = channel;
        this.pendingIds = new HashSet();
        this.timeoutMs = 1000L;
        this.handler = new TimerTaskRunner(this, 2);
    }
}
