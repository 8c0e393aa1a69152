/*
 * Reads settings out of the client JSON inherited from BaseSettings. getDataObject looks up a
 * nested object under a key built by the private decoder, and getValue reads a single entry from
 * that object. getDataString reads a string under a second decoded key. Each method also advances
 * two static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import org.json.JSONObject;

public final class JsonConfigReader extends BaseSettings {
    /**
     * Returns null in two cases: when there is no nested data object, and, through JSONObject.opt,
     * when the key is missing from it.
     */
    public final Object getValue(String str) {
        stepCounter = (stepCounterNext + 29) % 128;
        JSONObject dataObject = getDataObject();
        if (dataObject == null) {
            stepCounterNext = (stepCounter + 83) % 128;
            return null;
        }
        return dataObject.opt(str);
    }

    public final JSONObject getDataObject() {
        stepCounterNext = (stepCounter + 99) % 128;
        // The key is decoded with length 6, because TextUtils.indexOf finds no '0' in an empty
        // string and returns -1. Rotation is 2 and the result is not reversed. optJSONObject gives
        // null when the key is absent or its value is not an object.
        JSONObject optJSONObject = getClientJson().optJSONObject(decodeString(false, 5 - TextUtils.indexOf("", '0'), "", Color.green(0) + 2, AndroidCharacter.getMirror('0') + 156).intern());
        stepCounter = (stepCounterNext + 1) % 128;
        return optJSONObject;
    }

    public final String getDataString() {
        stepCounterNext = (stepCounter + 101) % 128;
        // Here the length is 3 and the rotation is 2, and the key is reversed. optString returns
        // an empty string rather than null when the key is missing.
        String str = getClientJson().optString(decodeString(true, TextUtils.indexOf("", "") + 3, "", 1 - TextUtils.indexOf("", '0'), 253 - AndroidCharacter.getMirror('0')).intern());
        int next = stepCounter + 101;
        stepCounterNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return str;
    }
    // Control-flow counters
    private static int stepCounter;
    private static int stepCounterNext = 1;
    private static int charShift = 94;

    // Decodes an obfuscated string: shifts each character, then optionally rotates and reverses.
    private static String decodeString(boolean reverse, int length, String source, int rotation, int delta) {
        char[] chars = source != null ? source.toCharArray() : null;
        // index, current and shift are static fields on CharCipherState shared by every call, so
        // the whole decode runs under its lock.
        synchronized (CharCipherState.lock) {
            char[] decoded = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = chars[CharCipherState.index];
                // The net change to each character is delta minus charShift. With a delta of 204
                // and a charShift of 94, each character rises by 110, wrapping within the 16-bit
                // char range.
                decoded[CharCipherState.index] = (char) (CharCipherState.current + delta);
                int index = CharCipherState.index;
                decoded[index] -= charShift;
                CharCipherState.index = index + 1;
            }
            // Rotates left by the given amount, which must not exceed the length. For a length of
            // 6 and a rotation of 2, the result is copy[2..5] followed by copy[0..1].
            if (rotation > 0) {
                CharCipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(copy, CharCipherState.shift, decoded, 0, length - CharCipherState.shift);
            }
            // Reversal runs after the rotation, so swapping these two steps would produce a
            // different string.
            if (reverse) {
                char[] reversed = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    int index = CharCipherState.index;
                    reversed[index] = decoded[(length - index) - 1];
                    CharCipherState.index = index + 1;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }
}
