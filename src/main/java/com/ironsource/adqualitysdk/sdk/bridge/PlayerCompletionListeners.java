package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// The wrapper of a media player's completion listener.
final class PlayerCompletionListeners {
    // Told of each event of the wrapped listener.
    interface Listener {
        void onCompletion(PlayerCompletionListeners listeners, MediaPlayer mediaPlayer);
    }
}
