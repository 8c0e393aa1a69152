package download;

import com.google.android.exoplayer2.SeekParameters;

/**
 * The player that app.holder.MultiHolder's setPosition and seekTo hand on to; only what they call.
 */
public interface MultiHandle {
    void setPosition(long position);

    void seekTo(long position, int which, SeekParameters mode);
}
