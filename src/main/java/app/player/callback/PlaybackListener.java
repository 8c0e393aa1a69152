/*
 * Callback used to pause playback, seek to a position and move to the next item.
 */
package app.player.callback;

public interface PlaybackListener {

    void pause();

    void seekTo(long position);

    void next();
}
