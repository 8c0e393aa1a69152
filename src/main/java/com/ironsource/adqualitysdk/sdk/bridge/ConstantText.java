/*
 * A statement whose execution yields a null ValueWrapper marked quiet; CompositeExpression returns
 * such a result and skips its remaining children. toString decodes a constant with a running-sum
 * scheme. The first char is keyA plus baseA, and each later char adds a table entry to the
 * previous char. That entry is read backwards, shifted by keyS and XORed with keyB. All cursor and
 * char state lives in DecoderState and is touched only under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Statement that yields a null result marked through {@code markQuiet()}.
 */
public final class ConstantText extends ResultHandler {
    private static int nextIndex = 1;
    private static int currentIndex;
    private static int offset = 104;
    private static short[] shorts;
    private static int baseA = -750866349;
    private static int baseB = 1601102419;
    private static byte[] bytes = {-95, -3, 23, 46, 44, 28, 45, 38, 51};

    // Decodes an obfuscated string constant from the byte (or short) table.
    private static String decrypt(int keyA, short keyS, int start, byte keyB, int length) {
        String result;
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int base = offset;
            // length plus offset gives the number of output chars. A total of exactly -1 means the
            // count is read from the table instead.
            int count = length + base;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] data = bytes;
                if (data != null) {
                    // The byte table is preferred whenever it is non-null; the short table is read
                    // only when bytes is null.
                    count = (byte) (data[baseB + start] + base);
                } else {
                    count = (short) (shorts[baseB + start] + base);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // readIndex starts at the far end of the run and moves down, so table entries are
                // consumed from high index to low. baseB plus start moves the caller's start into
                // table range.
                DecoderState.readIndex = start + count - 2 + baseB + fromTable;
                DecoderState.shift = keyB;
                sb.append(DecoderState.current = (char) (keyA + baseA));
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < count) {
                    byte[] data = bytes;
                    if (data != null) {
                        byte k1 = data[DecoderState.readIndex--];
                        // Each new char is the previous char plus ((entry + keyS) as a byte) XOR
                        // shift, cast to char so the sum wraps at 16 bits.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (k1 + keyS) ^ DecoderState.shift));
                    } else {
                        short k1 = shorts[DecoderState.readIndex--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (k1 + keyS) ^ DecoderState.shift));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override
    public final String toString() {
        currentIndex = (nextIndex + 117) % 128;
        int keyA = 750866448 - KeyEvent.normalizeMetaState(0);
        short keyS = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 39);
        float minVolume = AudioTrack.getMinVolume();
        // start is -1601102419 minus the sign of the minimum volume. Inside the decoder, adding
        // baseB (1601102419) leaves just the negated sign, for example -1 for a positive volume.
        String text = decrypt(keyA, keyS, -1601102419 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (byte) Color.blue(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) - 105).intern();
        int next = currentIndex + 29;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final ValueWrapper execute(Environment2 environment, CallbackRequest callbackRequest) {
        ValueWrapper result = new ValueWrapper(null);
        // Quiet differs from ConstantLabel's optional flag, and CompositeExpression checks quiet
        // before optional.
        result.markQuiet();
        nextIndex = (currentIndex + 53) % 128;
        return result;
    }
}
