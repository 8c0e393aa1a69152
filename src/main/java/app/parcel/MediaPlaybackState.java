/*
 * Holds per-client playback data: the owning RemoteMediaClient, a listener slot filled after
 * construction, and a millisecond position that starts at 0.
 */
package app.parcel;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.internal.cast.irmp9_z_2;

public final class MediaPlaybackState {
    public irmp9_z_2 listener;
    public final RemoteMediaClient channel;
    public long positionMs;

    public MediaPlaybackState(RemoteMediaClient channel) {
        this.channel = channel;
        this.positionMs = 0L;
    }
}
