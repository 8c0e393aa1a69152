package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// The wrapper of a media player's error listener.
final class PlayerErrorListeners {
    // Told of each event of the wrapped listener.
    interface Listener {
        void onError(PlayerErrorListeners listeners, MediaPlayer mediaPlayer);
    }
}
