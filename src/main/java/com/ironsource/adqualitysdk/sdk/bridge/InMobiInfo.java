/*
 * Reports one ad SDK's class, version and name to the bridge layer, and builds that SDK's bridge
 * from the decoded name. The version and name come from decode, which copies a slice of
 * encodedChars chosen by a four-int descriptor and reshapes it under a shared lock. getInfo calls
 * getSdkName, so the name is decoded again on every call. Each public method advances the static
 * counters flowState and flowToggle modulo 128, but their values never become part of a returned
 * result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiInfo extends SdkInfo {
    /**
     * Starts at 0 and holds 0 to 127 after any write, because every write takes a non-negative sum
     * modulo 128.
     */
    private static int flowState;
    private static int flowToggle = 1;
    /**
     * decode reads iArr[1] chars from this table, starting at offset iArr[0].
     */
    private static char[] encodedChars = {};

    @Override
    public final Class getSdkClass() {
        // The chained assignment gives flowToggle and i the same value. For example, flowState 0
        // gives 25, and then flowState becomes (25 + 63) % 128 = 88.
        int i = flowToggle = (flowState + 25) % 128;
        Class<InMobiSdk> cls = InMobiSdk.class;
        flowState = (i + 63) % 128;
        return cls;
    }

    @Override
    public final String getSdkVersion() {
        flowToggle = (flowState + 7) % 128;
        // intern returns the canonical instance, so repeated calls return the same String object
        // for equal contents.
        String decoded = decode("", false, new int[]{}).intern();
        int i = flowState + 59;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            int i2 = 30 / 0;
        }
        return decoded;
    }

    @Override
    public final String getSdkName() {
        flowToggle = (flowState + 119) % 128;
        String decoded = decode("", false, new int[]{}).intern();
        int i = flowToggle + 1;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 88 / 0;
        }
        return decoded;
    }

    @Override
    public final AdBridgeBase getInfo() {
        // The name is decoded again here instead of being cached, and the bridge receives it as
        // its identifier.
        InMobiBridge bridge = new InMobiBridge(getSdkName());
        int i = flowToggle + 11;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 68 / 0;
        }
        return bridge;
    }

    // Decodes a slice of encodedChars: bit-driven unfolding, rotation, optional reversal and a shift.
    private static String decode(String str, boolean reverse, int[] iArr) {
        try {
            byte[] bytes;
            // A null str leaves bytes null, which skips the bit-driven pass below.
            if (str != null) {
                bytes = str.getBytes("");
            } else {
                bytes = null;
            }
            String str2;
            // The lock serializes every use of DecodeState.index, because each loop below uses
            // that shared static field as its counter.
            synchronized (DecodeState.lock) {
                // Descriptor layout: start offset into encodedChars, slice length, amount
                // subtracted from each char, and left-rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(encodedChars, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    DecodeState.index = 0;
                    char c = 0;
                    while (true) {
                        int i5 = DecodeState.index;
                        if (i5 >= i2) {
                            break;
                        } else if (bytes[i5] == ((byte) 1)) {
                            // Each output char is twice the input char, plus the input bit, minus
                            // the previous output char, with c starting at 0. For example, input
                            // 5, bit 1 and previous 3 give 10 + 1 - 3 = 8, and 8 becomes the next
                            // previous value.
                            cArr2[i5] = (char) ((cArr[i5] << 1) + 1 - c);
                            c = cArr2[DecodeState.index];
                            DecodeState.index++;
                        } else {
                            cArr2[i5] = (char) ((cArr[i5] << 1) - c);
                            c = cArr2[DecodeState.index];
                            DecodeState.index++;
                        }
                    }
                    cArr = cArr2;
                }
                // Rotates left by i4. For example, length 5 and i4 2 turn "abcde" into "cdeab". An
                // i4 larger than i2 makes arraycopy throw.
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    int i6 = i2 - i4;
                    System.arraycopy(cArr3, 0, cArr, i6, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i6);
                }
                // Reversal runs after rotation, so the two steps do not commute. Swapping their
                // order would change the output.
                if (reverse) {
                    char[] cArr4 = new char[i2];
                    DecodeState.index = 0;
                    while (true) {
                        int i7 = DecodeState.index;
                        if (i7 >= i2) {
                            break;
                        }
                        cArr4[i7] = cArr[(i2 - i7) - 1];
                        DecodeState.index++;
                    }
                    cArr = cArr4;
                }
                // The subtraction runs last. char arithmetic wraps modulo 65536.
                if (i3 > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int i8 = DecodeState.index;
                        if (i8 >= i2) {
                            break;
                        }
                        cArr[i8] = (char) (cArr[i8] - iArr[2]);
                        DecodeState.index++;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable thrown) {
            // Every throwable from the body, checked or not, propagates unchanged instead of being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Inside this generic method the cast is unchecked, and T is inferred as an unchecked type
        // at the call site, so checked throwables escape without a throws clause. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
