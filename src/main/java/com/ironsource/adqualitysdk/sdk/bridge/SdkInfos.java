/*
 * Groups two SdkInfo subclasses for two related ad SDKs, each reporting its SDK class, a decoded
 * version and name, and a bridge built from the name. MBridgeInfo decodes by rebuilding chars as
 * running sums over a table read backwards. MIntegralInfo uses a position-scaled XOR with its own
 * key. Both keep their loop state in shared static holders that each decode call locks. The outer
 * class holds no state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class SdkInfos {

    public static final class MBridgeInfo extends SdkInfo {
        private static int flowToggle = 1;
        private static int flowState;
        private static short[] encodedShorts;
        /**
         * Added to firstChar to form the first decoded char.
         */
        private static int charOffset = 1322740479;
        /**
         * Added to start to form the table index, so callers pass start values offset by its
         * negation.
         */
        private static int indexOffset = -1776680405;
        /**
         * Added to length. A sum of -1 tells decode to read the length from the table.
         */
        private static int lengthOffset = 63;
        private static byte[] encodedBytes = {};

        @Override
        public final Class getSdkClass() {
            int i = flowToggle;
            flowState = (i + 9) % 128;
            Class<MBridgeSDK> cls = MBridgeSDK.class;
            flowState = (i + 119) % 128;
            return cls;
        }

        @Override
        public final String getSdkVersion() {
            int i = flowToggle + 31;
            flowState = i % 128;
            // The counter's parity picks one of two argument sets. In the even branch each device
            // value is shifted right by 16 and so becomes 0 for small configuration values. There
            // the start offset cancels indexOffset, and the length argument -64 plus lengthOffset
            // 63 gives the -1 sentinel.
            String decoded = (i % 2 != 0
                    ? decode(-1322740380 >> ExpandableListView.getPackedPositionType(1L),
                    (short) (ViewConfiguration.getPressedStateDuration() - 42),
                    1776680405 << (ViewConfiguration.getScrollBarSize() << 35),
                    (byte) (ViewConfiguration.getScrollDefaultDelay() * 68),
                    ViewConfiguration.getKeyRepeatTimeout() * 87 + 117)
                    : decode(-1322740380 - ExpandableListView.getPackedPositionType(0L),
                    (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 1776680405,
                    (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    -64 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern();
            flowState = (flowToggle + 79) % 128;
            return decoded;
        }

        @Override
        public final String getSdkName() {
            int i = flowState + 87;
            flowToggle = i % 128;
            String decoded = (i % 2 == 0
                    ? decode(-1322740370 << (ViewConfiguration.getFadingEdgeLength() >> 4),
                    (short) View.resolveSizeAndState(0, 1, 1), 1776680431 >> MotionEvent.axisFromString(""),
                    (byte) KeyEvent.normalizeMetaState(0), ViewConfiguration.getMinimumFlingVelocity() - 88)
                    : decode(-1322740370 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    (short) View.resolveSizeAndState(0, 0, 0), 1776680431 - MotionEvent.axisFromString(""),
                    (byte) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 64))
                    .intern();
            // Recomputed from the static flowState, not from i, so flowToggle does not depend on
            // the branch taken.
            flowToggle = (flowState + 91) % 128;
            return decoded;
        }

        @Override
        public final AdBridgeBase getInfo() {
            MBridgeBridges.MBridgeBridge bridge = new MBridgeBridges.MBridgeBridge(getSdkName());
            int i = flowToggle + 33;
            flowState = i % 128;
            if (i % 2 != 0) {
                int i2 = 94 / 0;
            }
            return bridge;
        }

        // Rebuilds a string as running sums of shifted, key-XORed table entries read backwards.
        private static String decode(int firstChar, short shift, int start, byte key, int length) {
            String sb;
            synchronized (DecoderState.lock) {
                StringBuilder sb2 = new StringBuilder();
                int offset = lengthOffset;
                int count = length + offset;
                int lengthFromTable = 0;
                // With the -1 sentinel, the length comes from the table entry at start +
                // indexOffset, plus lengthOffset, cast to byte, or to short when encodedBytes is
                // null.
                if (count == -1) {
                    lengthFromTable = 1;
                }
                // lengthFromTable is 0 or 1. It doubles as an index shift, so the stored length
                // entry is skipped when chars are read.
                if (lengthFromTable != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        count = (byte) (bytes[indexOffset + start] + offset);
                    } else {
                        count = (short) (encodedShorts[indexOffset + start] + offset);
                    }
                }
                // A count of zero or less yields an empty string.
                if (count > 0) {
                    // Reading starts at the slice's last entry and moves down. For example, with
                    // base index 0 and count 3 from the arguments, index 1 is read, then index 0.
                    // With a table length, entries count - 1 down to 1 are read.
                    DecoderState.index = start + count - 2 + indexOffset + lengthFromTable;
                    DecoderState.key = key;
                    // The first char comes from firstChar rather than the table, so only count - 1
                    // table entries are consumed.
                    sb2.append(DecoderState.current = (char) (firstChar + charOffset));
                    DecoderState.previous = DecoderState.current;
                    DecoderState.counter = 1;
                    while (DecoderState.counter < count) {
                        byte[] bytes = encodedBytes;
                        if (bytes != null) {
                            byte value = bytes[DecoderState.index--];
                            // The table stores differences: each char is the previous one plus
                            // (value + shift), wrapped to a byte and XORed with key. For example,
                            // previous 100, value 3, shift 0 and key 0 give 103.
                            DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ DecoderState.key));
                        } else {
                            short value = encodedShorts[DecoderState.index--];
                            DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ DecoderState.key));
                        }
                        sb2.append(DecoderState.current);
                        DecoderState.previous = DecoderState.current;
                        DecoderState.counter++;
                    }
                }
                sb = sb2.toString();
            }
            return sb;
        }
    }

    public static final class MIntegralInfo extends SdkInfo {
        private static long xorKey = 5364002794950383187L;
        private static int flowState = 0;
        private static int flowToggle = 1;

        @Override
        public final Class getSdkClass() {
            int i = flowState;
            flowToggle = (i + 25) % 128;
            Class<MIntegralSDK> cls = MIntegralSDK.class;
            flowToggle = (i + 55) % 128;
            return cls;
        }

        @Override
        public final String getSdkVersion() {
            flowState = (flowToggle + 81) % 128;
            // getKeyRepeatDelay() >> 16 is 0 for any delay under 65536 ms, so the seed is 35081.
            String decoded = decode("", ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 35081)).intern();
            flowState = (flowToggle + 83) % 128;
            return decoded;
        }

        @Override
        public final String getSdkName() {
            int i = flowToggle + 111;
            flowState = i % 128;
            int parity = i % 2;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // One branch adds the sign of the packed position and the other subtracts it, so both
            // pass 56113 when the packed value is 0.
            return (parity != 0
                    ? decode("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 56113)
                    : decode("", 56113 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))).intern();
        }

        @Override
        public final AdBridgeBase getInfo() {
            MBridgeBridges.MIntegralBridge bridge = new MBridgeBridges.MIntegralBridge(getSdkName());
            flowState = (flowToggle + 79) % 128;
            return bridge;
        }

        // XORs each char with a position-scaled seed and the class key.
        private static String decode(String str, int seed) {
            char[] cArr;
            if (str != null) {
                cArr = str.toCharArray();
            } else {
                cArr = null;
            }
            synchronized (XorState.lock) {
                XorState.key = seed;
                char[] cArr2 = new char[cArr.length];
                XorState.index = 0;
                while (XorState.index < cArr.length) {
                    // Same transform as the other position-scaled XOR decoders, with this class's
                    // key. Only its low 16 bits affect the output.
                    cArr2[XorState.index] = (char) ((cArr[XorState.index] ^ (XorState.key * XorState.index)) ^ xorKey);
                    XorState.index++;
                }
                return new String(cArr2);
            }
        }
    }

    public SdkInfos(Context context) {
        // The application context is fetched and discarded, and nothing is stored.
        context.getApplicationContext();
    }

    public SdkInfos() {
    }
}
