/*
 * Sends SDK errors and info lines to a reporting sink and a log under a tag made of a decoded
 * prefix plus the caller's tag. logError delegates to reportError, which gives ErrorReporter the
 * prefixed tag, the message, a hex hash of the message and the throwable, while logInfo prefixes
 * the tag for SdkLog.i. Both prefixes come from decodeText, a multiply-with-carry keystream XORed
 * over the input, and the calls also advance the static stateCounter and lastState counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;

import com.ironsource.MathUtils;

public final class ErrorLogger {
    private static void reportError(String tag, String message, Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        // PointF.length(0, 0) is 0, so the sign term below is 0 and the key mask passed in is
        // 35197.
        float length = PointF.length(0.0F, 0.0F);
        // The hash is written in hex, so a message of "a" (hash 97) yields "61"; message must be
        // non-null because its hashCode is taken.
        ErrorReporter.report(MathUtils.concat(decodeText("\0\0\0\0", (char) (35197 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                "", TextUtils.getOffsetAfter("", 0), ""), tag, builder),
                message, Integer.toHexString(message.hashCode()), throwable, null, false);
        int i = lastState + 61;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 57 / 0;
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        int i = lastState + 53;
        stateCounter = i % 128;
        int parity = i % 2;
        reportError(tag, message, throwable);
        if (parity == 0) {
            throw null;
        }
        int next = stateCounter + 23;
        lastState = next % 128;
        if (next % 2 != 0) {
            int unused = 50 / 0;
        }
    }

    public static void logInfo(String tag, String message) {
        SdkLog.i(new StringBuilder()
                .append(decodeText("\0\0\0\0", (char) (20537 - Gravity.getAbsoluteGravity(0, 0)), "",
                TextUtils.getCapsMode("", 0, 0), "").intern()).append(tag).toString(), message);
        stateCounter = (lastState + 19) % 128;
    }

    /**
     * Key and seed must each hold at least four chars, because the working state is indexed modulo
     * 4.
     */
    private static String decodeText(String seed, char keyMask, String input, int seedOffset, String key) {
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        // The loop index and current value live in static fields of KeyDecoderState, so the lock
        // keeps concurrent calls from overwriting each other's position.
        synchronized (KeyDecoderState.lock) {
            char[] keyState = (char[]) keyChars.clone();
            char[] seedState = (char[]) seedChars.clone();
            keyState[0] = (char) (keyMask ^ keyState[0]);
            seedState[2] += (char) seedOffset;
            int length = inputChars.length;
            char[] output = new char[length];
            KeyDecoderState.index = 0;
            while (true) {
                int index = KeyDecoderState.index;
                if (index >= length) {
                    return new String(output);
                }
                int seedIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                // Each step multiplies key slot i%4 by 32718 and adds seed slot (i+2)%4 modulo
                // 65535. The carry, for example (3*32718+5)/65535 = 1, replaces seed slot (i+3)%4,
                // and the mixed value replaces key slot (i+3)%4, so the state changes with every
                // char.
                int product = keyState[index % 4] * 32718;
                char seedChar = seedState[seedIndex];
                char mixed = (char) ((product + seedChar) % 65535);
                KeyDecoderState.current = mixed;
                seedState[targetIndex] = (char) ((keyState[targetIndex] * 32718 + seedChar) / 65535);
                keyState[targetIndex] = mixed;
                int position = KeyDecoderState.index;
                output[position] = (char) (int) (mixed ^ inputChars[position] ^ longKey ^ intKey ^ charKey);
                KeyDecoderState.index = position + 1;
            }
        }
    }

    /**
     * These three fields are XORed into every char that decodeText produces, together with the
     * keystream value.
     */
    private static int intKey;
    private static long longKey;
    private static char charKey = '\ub072';

    private static int stateCounter = 1;
    private static int lastState;
}
