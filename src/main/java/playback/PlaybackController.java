package playback;

/**
 * Holds the pending callback that app.holder.MultiHolder.seekTo clears.
 */
public final class PlaybackController {
    public Object pendingCallback;
}
