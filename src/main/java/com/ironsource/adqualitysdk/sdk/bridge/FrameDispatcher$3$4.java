/*
 * Choreographer frame callback that, on each frame, passes its wrapped task to the worker through
 * MainThreadPoster.postToWorker. If that hand-off throws, the Throwable is logged through SdkLog.e
 * with a decoded tag and message, and the frame ends there. decode builds a char array with
 * XorDecodeState.prepare. From index 4 on, it XORs each char with one of the first four chars and
 * with its position times the key, then returns only the chars after those four.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.Choreographer;
import android.view.ViewConfiguration;

final class FrameDispatcher$3$4 implements Choreographer.FrameCallback {

    private static int stateIndex = 1;
    private static long key = -1756784811545360884L;
    private static int lastStateIndex;
    private Task2 task;

    public FrameDispatcher$3$4(Task2 task) {
        this.task = task;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String text, int offset) {
        char[] input = text != null ? text.toCharArray() : null;
        synchronized (XorDecodeState.lock) {
            char[] output = XorDecodeState.prepare(key, input, offset);
            XorDecodeState.index = 4;
            while (true) {
                int index = XorDecodeState.index;
                if (index >= output.length) {
                    return new String(output, 4, output.length - 4);
                }
                int position = XorDecodeState.position = index - 4;
                // For index 6 the position is 2, so the char is mixed with output[2] and with 2 *
                // key; the char cast keeps only the low 16 bits.
                output[index] = (char) (int) (output[index] ^ output[index % 4] ^ position * key);
                index++;
                XorDecodeState.index = index;
            }
        }
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int i = lastStateIndex + 123;
        stateIndex = i % 128;
        int parity = i % 2;
        try {
            if (parity == 0) {
                MainThreadPoster.postToWorker(task);
                int ignored = 76 / 0;
            } else {
                MainThreadPoster.postToWorker(task);
            }
        } catch (Throwable th) {
            SdkLog.e(decode("", Color.blue(0)).intern(),
                    decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), th, false);
            return;
        }
        int next = lastStateIndex + 31;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
