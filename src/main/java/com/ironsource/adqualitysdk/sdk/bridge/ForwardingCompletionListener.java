package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class ForwardingCompletionListener implements PlayerCompletionListeners.Listener {
    final PlayerCompletionListeners.Listener target;

    /**
     * Constructs a {@code ForwardingCompletionListener} with the specified target listener.
     *
     * @param listener the target listener to forward completion events to
     */
    public ForwardingCompletionListener(PlayerCompletionListeners.Listener listener) {
        this.target = listener;
    }

    /**
     * Forwards the completion event to the target listener on the main thread.
     *
     * @param playerCompletionListeners the playerCompletionListeners that triggered the completion event
     * @param mediaPlayer               the MediaPlayer that triggered the completion event
     */
    @Override
    public final void onCompletion(PlayerCompletionListeners playerCompletionListeners, MediaPlayer mediaPlayer) {
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public final void run() {
                target.onCompletion(playerCompletionListeners, mediaPlayer);
            }
        });
    }
}
