/*
 * Wraps a MediaPlayer.OnInfoListener so that each info event first reaches an OnBufferInfoListener
 * callback and then goes to the wrapped listener. If the callback throws, the error goes to
 * ErrorReporter with two strings from decode. decode XORs each char with the key times its index
 * and with a fixed mask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.AndroidCharacter;

public final class OnInfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int counter;
    private static long mask = 1186889957060074786L;
    private static int seed = 1;
    private OnBufferInfoListener callback;

    public interface OnBufferInfoListener {
        boolean onInfo(OnInfoListenerWrapper listenerWrapper, MediaPlayer mp, int what, int extra);
    }

    public OnInfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, OnBufferInfoListener callback) {
        super(onInfoListener);
        this.callback = callback;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decode(String data, int key) {
        char[] chars = data != null ? data.toCharArray() : null;
        synchronized (KeyedXorState.lock) {
            KeyedXorState.key = key;
            char[] result = new char[chars.length];
            KeyedXorState.position = 0;
            while (true) {
                int index = KeyedXorState.position;
                if (index >= chars.length) {
                    return new String(result);
                }
                // The long result is cut to its low 16 bits. At index 0 the key term is 0, so only
                // the mask applies.
                result[index] = (char) (int) (chars[index] ^ KeyedXorState.key * index ^ mask);
                KeyedXorState.position++;
            }
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        counter = (seed + 77) % 128;
        try {
            callback.onInfo(this, mp, what, extra);
            seed = (counter + 89) % 128;
        } catch (Throwable error) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // A positive CPU time gives key 42487. getMirror('0') returns '0' because digits have
            // no mirror, which gives 48 + 9179 = 9227.
            ErrorReporter.report(decode("",
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 42486).intern(),
                    decode("",
                    AndroidCharacter.getMirror('0') + 9179).intern(), error, false);
        }
        // The callback's boolean is ignored. Only the wrapped listener decides the result, and
        // false is returned when there is none.
        return getListener() != null && getListener().onInfo(mp, what, extra);
    }
}
