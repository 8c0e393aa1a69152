/*
 * A statement whose execution yields a null ValueWrapper flagged optional; CompositeExpression
 * returns such a result at once and skips its remaining children. toString decodes a constant: the
 * private decoder reads input codes from last to first, looks each one up in the static table and
 * subtracts the static offset. condition and condition2 both start true and nothing shown changes
 * them, so the ISO-8859-1 byte path from mainKey is the one taken. The shared DecodeState2 length
 * and index are touched only under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.nio.charset.StandardCharsets;

/**
 * Statement that yields a null result marked through {@code setOptional(true)}.
 */
public final class ConstantLabel extends ResultHandler {
    private static int nextIndex = 1;
    private static int currentIndex;
    private static int offset = 148;
    private static boolean condition = true;
    private static boolean condition2 = true;

    private static char[] table  = {246,262,249,245,255,207};

    // Decodes an obfuscated string constant through the lookup table, reading the input backwards.
    private static String decrypt(String text,
                                  int[] text2,
                                  int indexOffset,
                                  String mainKey) {
        byte[] bytes = (byte[]) (
                mainKey != null ?
                        mainKey.getBytes(StandardCharsets.ISO_8859_1) :
                        mainKey);
        char[] chars = (char[]) (text != null ?
                text.toCharArray() :
                text);
        // DecodeState2.length and index are static and shared, so the lock keeps concurrent
        // decodes from overwriting each other's loop state.
        synchronized (DecodeState2.lock) {
            char[] localTable = table;
            int localOffset = offset;
            if (condition) {
                DecodeState2.length = bytes.length;
                char[] result = new char[DecodeState2.length];
                for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                    // Output position i takes the input at length-1-i, so the result is reversed
                    // relative to the key.
                    result[DecodeState2.index] = (char) (localTable
                            [bytes[DecodeState2.length - 1 - DecodeState2.index] + indexOffset]
                            - localOffset);
                }
                return new String(result);
            }
            // The char and int-array paths subtract indexOffset, whereas the byte path adds it.
            if (condition2) {
                DecodeState2.length = chars.length;
                char[] result = new char[DecodeState2.length];
                for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                    result[DecodeState2.index] = (char) (localTable
                            [chars[DecodeState2.length - 1 - DecodeState2.index] - indexOffset] -
                            localOffset);
                }
                return new String(result);
            }

            {
                DecodeState2.length = text2.length;
                char[] result = new char[DecodeState2.length];
                for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                    result[DecodeState2.index] = (char) (localTable
                            [text2[DecodeState2.length - 1 - DecodeState2.index] - indexOffset]
                            - localOffset);
                }
                return new String(result);
            }
        }
    }

    @Override
    public final String toString() {
        int next = currentIndex + 61;
        nextIndex = next % 128;
        // indexOffset depends on the parity of the counter: either 123 shifted left by
        // MeasureSpec.getSize(0), or 127 minus it. text and text2 are null and only mainKey
        // carries input.
        return decrypt(null,
                null,
                next % 2 == 0 ? 123 << View.MeasureSpec.getSize(0) :
                        127 - View.MeasureSpec.getSize(0),
                "\u0086\u0085\u0084\u0083\u0082\u0081").intern();
    }

    @Override
    public final ValueWrapper execute(Environment2 environment, CallbackRequest callbackRequest) {
        ValueWrapper result = new ValueWrapper(null);
        // Every call returns a fresh null result with the optional flag set; the environment is not
        // touched.
        result.setOptional(true);
        currentIndex = (nextIndex + 73) % 128;
        return result;
    }
}
