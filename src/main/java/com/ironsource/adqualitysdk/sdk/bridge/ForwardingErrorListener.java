/*
 * Wraps a player error listener so that each onError call is handed to MainThreadPoster and
 * reaches the target on the main thread with the same listeners object and player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class ForwardingErrorListener implements PlayerErrorListeners.Listener {
    final PlayerErrorListeners.Listener target;

    public ForwardingErrorListener(PlayerErrorListeners.Listener listener) {
        this.target = listener;
    }

    @Override
    public final void onError(PlayerErrorListeners playerErrorListeners, MediaPlayer mediaPlayer) {
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public final void run() {
                target.onError(playerErrorListeners, mediaPlayer);
            }
        });
    }

}
