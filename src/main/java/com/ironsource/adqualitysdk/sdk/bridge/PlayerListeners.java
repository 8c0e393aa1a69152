package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// The wrapper of a media player's listener.
final class PlayerListeners {
    // Told of each event of the wrapped listener.
    interface Listener {
        void onPlayerEvent(PlayerListeners listeners, MediaPlayer mediaPlayer);
    }
}
