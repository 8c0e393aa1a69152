package playback;

import com.google.android.exoplayer2.SeekParameters;

/**
 * Position and seek calls handed on to a player (app.holder.MultiHolder's hands them to its
 * download.MultiHandle). Only what its implementer overrides.
 */
public interface PlaybackCallback {
    void setPosition(long position);

    void seekTo(long position, int which, SeekParameters mode);
}
