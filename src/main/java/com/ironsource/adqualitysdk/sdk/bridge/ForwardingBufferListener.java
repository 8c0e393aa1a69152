/*
 * Wraps a buffer-info listener so that each onInfo call is posted through MainThreadPoster and
 * reaches the target on the main thread with the same wrapper, player and two codes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class ForwardingBufferListener implements OnInfoListenerWrapper.OnBufferInfoListener {
    final OnInfoListenerWrapper.OnBufferInfoListener target;

    public ForwardingBufferListener(OnInfoListenerWrapper.OnBufferInfoListener onBufferInfoListener) {
        this.target = onBufferInfoListener;
    }

    @Override
    public final boolean onInfo(OnInfoListenerWrapper onInfoListenerWrapper, MediaPlayer mediaPlayer, int i, int i2) {
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public final void run() {
                target.onInfo(onInfoListenerWrapper, mediaPlayer, i, i2);
            }
        });
        // Returns false at once because the target runs later, so the target's own return value is
        // dropped.
        return false;
    }
}
