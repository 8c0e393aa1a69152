/*
 * Supplies the Chartboost SdkInfo hooks: getSdkClass returns the Chartboost class, getSdkVersion
 * and getSdkName rebuild their strings with decodeString, and getInfo wraps the name in a
 * ChartboostHandle. decodeString shifts each char, then can rotate and reverse the buffer, keeping
 * its loop state in CharCipherState under CharCipherState.lock. The static counters flowState and
 * flowCount are updated on each call, and the parity of flowCount plus 115 picks the argument set
 * getSdkVersion uses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostStringSource extends SdkInfo {

    // Counters driving the opaque branches below.
    private static int flowState = 1;

    private static int keySalt = 92;

    private static int flowCount;

    // Shifts each char by key minus the salt, then optionally rotates and reverses the result.
    private static String decodeString(final boolean reverse, final int range, final String salt, final int value, final int key) {
        char[] inputString = salt != null ? salt.toCharArray() : null;

        synchronized (CharCipherState.lock) {
            // The output length is range, not the input length, so the input must hold at least
            // range chars.
            char[] buffer = new char[range];

            CharCipherState.index = 0;
            while (CharCipherState.index < buffer.length) {
                CharCipherState.current = inputString[CharCipherState.index];
                buffer[CharCipherState.index] = (char) (CharCipherState.current + key);
                // Each char gains key and loses keySalt; with key 200 and salt 92 the net shift is
                // +108.
                buffer[CharCipherState.index++] -= keySalt;
            }
            int delta = value;
            // Rotates left by value: for length 10 and value 3, temp[3..9] moves to the front and
            // temp[0..2] to the end; value above the length makes arraycopy throw.
            if (delta > 0) {
                CharCipherState.shift = delta;
                char[] temp = new char[buffer.length];
                System.arraycopy(buffer, 0, temp, 0, buffer.length);
                System.arraycopy(temp, 0, buffer, buffer.length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(temp, CharCipherState.shift, buffer, 0, buffer.length - CharCipherState.shift);
            }

            // Reversal runs after the rotation, so the two steps do not commute.
            if (reverse) {
                char[] inverted = new char[buffer.length];

                CharCipherState.index = 0;
                while (CharCipherState.index < inverted.length) {
                    inverted[CharCipherState.index] = buffer[inverted.length - CharCipherState.index - 1];
                    CharCipherState.index += 1;
                }
                buffer = inverted;
            }
            return new String(buffer);
        }
    }




    @Override
    public final Class getSdkClass() {
        int count = flowCount;
        flowState = (count + 49) % 128;
        Class<Chartboost> sdkClass = Chartboost.class;
        int step = count + 31;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCount + 115;
        flowState = step % 128;
        // Color.green extracts bits 8 to 15, so Color.green(1) and Color.green(0) are 0 and the
        // ranges are 13 and 29.
        String version = (step % 2 == 0
                ? decodeString(false, 13 - Color.green(1), "", 14 * TextUtils.getTrimmedLength(""), 3593 >> TextUtils.getCapsMode("", 1, 1))
                : decodeString(false, 29 - Color.green(0), "", 26 - TextUtils.getTrimmedLength(""), 0xc0 - TextUtils.getCapsMode("", 0, 0))).intern();
        flowCount = (flowState + 37) % 128;
        return version;
    }

    @Override
    public final String getSdkName() {
        flowCount = (flowState + 119) % 128;
        // For timeouts and slop below 65536 each shift yields 0, giving range 10, rotation 8, key
        // 200, and a reversed result.
        String name = decodeString(true, 10 - (ViewConfiguration.getEdgeSlop()  >> 16), "", 8 + (ViewConfiguration.getLongPressTimeout() >> 16), 200 + (ViewConfiguration.getJumpTapTimeout()  >> 16)).intern();
        flowCount = (flowState + 35) % 128;
        return name;
    }


    @Override
    public final AdBridgeBase getInfo() {
        ChartboostHandle handle = new ChartboostHandle(getSdkName());
        flowCount = (flowState + 31) % 128;
        return handle;
    }
}
