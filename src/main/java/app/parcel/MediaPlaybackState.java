package app.parcel;

import com.google.android.gms.internal.cast.irmp9_z_2;

public final class MediaPlaybackState {
    public irmp9_z_2 listener;
    public final MediaClient channel;
    public long positionMs;

    /**
     * Position starts at zero. listener stays null until assigned.
     */
    public MediaPlaybackState(MediaClient channel) {
        this.channel = channel;
        this.positionMs = 0L;
    }
}
