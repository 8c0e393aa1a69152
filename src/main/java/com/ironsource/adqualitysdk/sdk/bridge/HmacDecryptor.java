package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Computes a keyed MAC over an input string and returns the digest through ByteUtils.encode, or
 * null if any step throws. The key text, charset names, strip patterns and log text are all built
 * at run time by decodeChars. decrypt builds and initializes the Mac, then cleans the input, then
 * hashes it in a single doFinal call.
 */
public final class HmacDecryptor {
    private static int counter = 1;
    private static int index;
    private static char keyPartA = '\uBC77';
    private static char keyPartB = '\u4A4D';
    private static char keyPartC = '\u78EC';
    private static char keyPartD = '\uFFFA';

    public static String decrypt(String input) {
        String result;
        try {
            Mac mac = Mac.getInstance(new String(new char[]{}));
            // The key spec takes mac.getAlgorithm() as its algorithm so that mac.init accepts it;
            // the key bytes are decoded key text encoded with a decoded charset name.
            SecretKeySpec keySpec = new SecretKeySpec(decodeChars("", TextUtils.lastIndexOf("", '0') + 35).intern().getBytes(decodeChars("", 4 - ExpandableListView.getPackedPositionChild(0L)).intern()), mac.getAlgorithm());
            mac.init(keySpec);
            // Both replaceAll calls delete every match of a decoded regex, so those characters
            // never reach the hash.
            String cleaned = input.replaceAll(decodeChars("", TextUtils.indexOf("", "") + 1).intern(), "");
            cleaned = cleaned.replaceAll(decodeChars("", -TextUtils.lastIndexOf("", '0', 0)).intern(), "");
            result = ByteUtils.encode(mac.doFinal(cleaned.getBytes(decodeChars("", 5 - TextUtils.indexOf("", "")).intern())));

        } catch (Exception e) {
            // Any exception, from an unknown algorithm to an unsupported charset, is logged with
            // its message and reported to the caller as null.
            SdkLog.i(decodeChars("", (ViewConfiguration.getTapTimeout() >> 16) + 9).intern(), (decodeChars("", 7 - View.resolveSizeAndState(0, 0, 0)).intern() + e.getLocalizedMessage()));
            return null;
        }
        int i = counter + 109;
        index = i % 128;
        if (i % 2 != 0) {
            int i1 = 82 / 0;
        }
        return result;
    }

    // Decodes an obfuscated string two chars at a time with a 16-round block cipher.
    private static String decodeChars(String input, int size) {
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        // DecodeBuffer.index is the shared loop cursor, so the lock stops concurrent callers from
        // moving it under each other; size keeps only the first size decoded chars and must not
        // exceed the input length.
        synchronized (DecodeBuffer.lock) {
            char[] outputChars = new char[inputChars.length];
            DecodeBuffer.index = 0;
            char[] pair = new char[2];
            while (DecodeBuffer.index < inputChars.length) {
                pair[0] = inputChars[DecodeBuffer.index];
                pair[1] = inputChars[DecodeBuffer.index + 1];
                // Each of the 16 rounds subtracts a keyed mix of one char from the other, second
                // char first, with sum stepping down by 40503 from 58224; char arithmetic wraps
                // modulo 65536.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    pair[1] -= (char) ((pair[0] + sum) ^ ((pair[0] << 4) + keyPartC) ^ ((pair[0] >>> 5) + keyPartA));
                    pair[0] -= (char) (((pair[1] << 4) + keyPartB) ^ (pair[1] + sum) ^ ((pair[1] >>> 5) + keyPartD));
                    sum -= 40503;
                }
                outputChars[DecodeBuffer.index] = pair[0];
                outputChars[DecodeBuffer.index + 1] = pair[1];
                DecodeBuffer.index += 2;
            }

            return new String(outputChars, 0, size);
        }
    }
}
