/*
 * Provides the PAGSdk name and handle for two SdkInfo subclasses that supply their own SDK class
 * and version. getSdkName is final here and deciphers its string with the base decodeString, which
 * runs 16 TEA-style rounds on char pairs; getInfo wraps that name in a PAGSdkHandle, so both
 * nested classes return that handle type. PAGSdkStringSource repeats the same cipher with its own
 * four key chars, while TTAdSdkStringSource XORs slices of a char table instead. Each class keeps
 * separate static flowState and flowCount counters, and the deciphering loops share DecodeBuffer's
 * or CharDecodeState's static index under their locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class EncodedStringSource extends SdkInfo {

    // Counters driving the opaque branches below.
    private static int flowState = 1;

    private static int flowCount;

    private static final char __tableKey = '\u275b';

    private static final char __keyMask = '\u6a86';

    private static final char __seedChar = '\u258a';

    private static final char __keySalt = '\ud63b';

    /**
     * Deciphers its version with its own key chars; the name and handle come from the base class.
     */
    public static final class PAGSdkStringSource extends EncodedStringSource {

        // Counters driving the opaque branches below.
        private static int flowState = 1;

        private static int flowCount;

        private static final char _tableKey = '\u660a';

        private static final char _keyMask = '\u6922';

        private static final char _seedChar = '\u8c9a';

        private static final char _keySalt = '\u5fcd';


        @Override public final Class getSdkClass() {
            int step = flowState + 7;
            flowCount = step % 128;
            Class<PAGSdk> sdkClass;
            if (step % 2 != 0) {
                sdkClass = PAGSdk.class;
                int trap = 69 / 0;
            } else {
                sdkClass = PAGSdk.class;
            }
            return sdkClass;
        }

        @Override public final String getSdkVersion() {
            flowState = (flowCount + 95) % 128;
            // The cast to byte keeps only the low eight bits of the meta-state mask as a signed
            // value before subtracting it from 42.
            String version = decodeString("", 42 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
            flowCount = (flowState + 9) % 128;
            return version;
        }

        // Deciphers two chars at a time with 16 TEA-style rounds, keeping the first size chars.
        private static String decodeString(final String Buffer, final int size) {
            char[] inString = Buffer != null ? Buffer.toCharArray() : null;

            char[] word;
            char[] result;
            synchronized (DecodeBuffer.lock) {
                // Each step reads index and index + 1, so the input length must be even or the
                // last pair read throws.
                int length = inString.length;

                result = new char[length];

                DecodeBuffer.index = 0;
                word = new char[2];

                while (DecodeBuffer.index < length) {
                    word[0] = inString[DecodeBuffer.index + 0];
                    word[1] = inString[DecodeBuffer.index + 1];

                    // delta starts at 58224 and drops by 40503 per round, so the second round uses
                    // 17721 and the third -22782 as an int.
                    for (int delta = 58224, i = 0; i < 16; i++, delta -= 40503) {
                        // Each round updates word[1] from word[0] and then word[0] from the new
                        // word[1]; the compound subtraction casts back to char, so arithmetic
                        // wraps at 16 bits.
                        word[1] -= (word[0] + delta) ^ ((word[0] << 4) + _tableKey) ^ ((word[0] >>> 5) + _keyMask);
                        word[0] -= ((word[1] + delta) ^ ((word[1] << 4) + _seedChar)) ^ ((word[1] >>> 5) + _keySalt);
                    }
                    result[DecodeBuffer.index + 0] = word[0];
                    result[DecodeBuffer.index + 1] = word[1];

                    DecodeBuffer.index += 2;
                }
            }
            // size must not exceed the decoded length, or the String constructor throws.
            return new String(result, 0, size);
        }
    }

    /**
     * Builds its version by XORing a slice of keyTable instead of running the round cipher.
     */
    public static final class TTAdSdkStringSource extends EncodedStringSource {

        // Counters driving the opaque branches below.
        private static int flowState = 1;

        private static int flowCount;

        private static final long keySalt = 2926825130888353928L;

        private static final char[] keyTable = {};

        // XORs each table char with its index times the salt and the key char.
        private static String decodeChars(final char key, final int length, final int offset) {
            synchronized (CharDecodeState.lock) {
                char[] res = new char[length];
                CharDecodeState.index = 0;
                while(CharDecodeState.index < length) {
                    // index times keySalt is a long; the cast to char keeps its low 16 bits, and
                    // offset plus length must stay within keyTable.
                    res[CharDecodeState.index] = (char) (keyTable[offset + CharDecodeState.index] ^ CharDecodeState.index * keySalt ^ key);
                    CharDecodeState.index += 1;
                }
                return new String(res);
            }
        }

        @Override public final Class getSdkClass() {
            int step = flowState = (flowCount + 41) % 128;
            Class<TTAdSdk> sdkClass = TTAdSdk.class;
            flowCount = (step + 83) % 128;
            return sdkClass;
        }

        @Override public final String getSdkVersion() {
            int step = flowState + 99;
            flowCount = step % 128;
            int parity = step % 2;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char value;
            int length;
            int offset;
            if (parity != 0) {
                // A shift count is masked to its low five bits for int, so a comparison result of
                // -1 shifts by 31.
                value = (char) (62335 >>> (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                length = (android.os.Process.getThreadPriority(0) - 39 << 71) * 84;
                offset = ViewConfiguration.getLongPressTimeout() / 13;
            } else {
                // Thread CPU time is not negative, so the comparison gives 1 and value is 62334; a
                // priority from -20 to 19 plus 20, shifted by 6, is 0, so length is 35; a
                // long-press timeout below 65536 gives offset 0.
                value = (char) (62335 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                length = 35 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                offset = ViewConfiguration.getLongPressTimeout() >> 16;
            }
            return decodeChars(value, length, offset).intern();
        }
    }

    // Deciphers two chars at a time with 16 TEA-style rounds, keeping the first size chars.
    private static String decodeString(final String Buffer, final int size) {
        char[] inString = Buffer != null ? Buffer.toCharArray() : null;

        char[] word;
        char[] result;
        synchronized (DecodeBuffer.lock) {
            int length = inString.length;

            result = new char[length];

            DecodeBuffer.index = 0;
            word = new char[2];

            while (DecodeBuffer.index < length) {
                word[0] = inString[DecodeBuffer.index + 0];
                word[1] = inString[DecodeBuffer.index + 1];

                for (int delta = 58224, i = 0; i < 16; i++, delta -= 40503) {
                    word[1] -= (word[0] + delta) ^ ((word[0] << 4) + __tableKey) ^ ((word[0] >>> 5) + __keyMask);
                    word[0] -= ((word[1] + delta) ^ ((word[1] << 4) + __seedChar)) ^ ((word[1] >>> 5) + __keySalt);
                }
                result[DecodeBuffer.index + 0] = word[0];
                result[DecodeBuffer.index + 1] = word[1];

                DecodeBuffer.index += 2;
            }
        }
        return new String(result, 0, size);
    }


    @Override public final String getSdkName() {
        flowState = (flowCount + 55) % 128;
        // UNSPECIFIED is mode 0, so makeMeasureSpec(0, UNSPECIFIED) is 0 and the name keeps 9
        // chars.
        String name = decodeString("", 9 + View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)).intern();
        int step = flowState + 87;
        flowCount = step % 128;
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
        return name;
    }

    @Override
    public final AdBridgeBase getInfo() {
        // Called on either subclass, this builds a PAGSdkHandle from the base name.
        PAGSdkHandle handle = new PAGSdkHandle(getSdkName());
        flowState = (flowCount + 119) % 128;
        return handle;
    }
}
