package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.View;

import java.util.Map;

public final class ParamValidator {
    private static char charKeyA = '\u5949';
    private static char charKeyB = '\u199e';
    private static char charKeyC = '\u71df';
    private static char charKeyD = '\ue2d4';

    /**
     * Checks both strings against a length limit of 64.
     * @param appKey The first string
     * @param userId The second string
     * @return True if both strings pass the length check
     */
    public static boolean areBothValid(String appKey, String userId) {
        if (!(!StringUtils.isLengthAtMost(appKey, 64) || !StringUtils.isLengthAtMost(userId, 64))) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether a new key may be added to a map.
     * @param eventData The map to check
     * @param key The key to look for
     * @return True if the key is absent and the map has reached its size threshold
     */
    public static boolean hasEnoughParams(Map<String, String> eventData, String key) {
        if (eventData.containsKey(key)) {
            return false;
        }
        int size = eventData.size();
        int baseCount = 3;
        if (containsSpecialKey(eventData)) {
            baseCount = 4;
        }
        if (size < baseCount + 2) {
            return false;
        }
        return true;
    }

    private static boolean containsSpecialKey(Map<String, String> params) {
        boolean containsKey = params.containsKey(decodeString("",
                13 - Gravity.getAbsoluteGravity(0, 0)).intern());
        return containsKey;
    }

    // Decodes the string two chars at a time over 16 rounds
    private static String decodeString(String str, int length) {
        char[] input = str != null
                ? str.toCharArray() : null;
        synchronized (DecodeBuffer.bufferLock) {
            char[] output = new char[input.length];
            DecodeBuffer.bufferIndex = 0;
            char[] pair = new char[2];
            while (DecodeBuffer.bufferIndex < input.length) {
                pair[0] = input[DecodeBuffer.bufferIndex];
                pair[1] = input[DecodeBuffer.bufferIndex + 1];
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    second = (char) (second - (((first + delta) ^ ((first << 4) + charKeyA)) ^ ((first >>> 5) + charKeyD)));
                    pair[1] = second;
                    pair[0] = (char) (first - ((((second + delta) ^ ((second << 4) + charKeyC)) ^ ((second >>> 5) + charKeyB))));
                    delta -= 40503;
                }
                output[DecodeBuffer.bufferIndex] = pair[0];
                output[DecodeBuffer.bufferIndex + 1] = pair[1];
                DecodeBuffer.bufferIndex += 2;
            }
            return new String(output, 0, length);
        }
    }

    public static boolean equalsKeyName(String str) {
        boolean equals = (decodeString("",
                13 - View.MeasureSpec.getMode(0)).intern().equals(str));
        return equals;
    }
}
