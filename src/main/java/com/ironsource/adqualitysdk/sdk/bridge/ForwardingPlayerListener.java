/*
 * Wraps a player listener so that each onPlayerEvent call is handed to MainThreadPoster and
 * delivered to the target on the main thread with unchanged arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class ForwardingPlayerListener implements PlayerListeners.Listener {
    final PlayerListeners.Listener target;

    public ForwardingPlayerListener(PlayerListeners.Listener target) {
        this.target = target;
    }

    @Override
    public final void onPlayerEvent(PlayerListeners playerListeners, MediaPlayer mediaPlayer) {
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public final void run() {
                target.onPlayerEvent(playerListeners, mediaPlayer);
            }
        });
    }
}
