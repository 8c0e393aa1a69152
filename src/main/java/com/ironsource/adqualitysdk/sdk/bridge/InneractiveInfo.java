/*
 * Supplies one ad SDK's class, version and name, and builds its bridge from the decoded name. The
 * strings come from decode, which XORs each input char with a per-call seed times its position and
 * with the fixed xorKey. decode runs under XorState's lock because the loop index and seed live in
 * shared static fields. flowState and flowToggle are bumped modulo 128 on every call and never
 * reach the returned values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveInfo extends SdkInfo {
    private static int flowState;
    private static int flowToggle = 1;
    /**
     * Only the low 16 bits of this key affect decode's output, because each result is cast to
     * char.
     */
    private static long xorKey = 3027858088628161802L;

    @Override
    public final Class getSdkClass() {
        int i = flowState + 105;
        int i2 = i % 128;
        flowToggle = i2;
        Class<InneractiveAdManager> cls = null;
        if (i % 2 == 0) {
            cls = InneractiveAdManager.class;
            int i3 = 73 / 0;
        } else {
            cls = InneractiveAdManager.class;
        }
        i2 += 83;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 46 / 0;
        }
        return cls;
    }

    @Override
    public final String getSdkVersion() {
        flowState = (flowToggle + 43) % 128;
        // Thread priorities run from -20 to 19, so (priority + 20) >> 6 is 0 and the seed is 62459
        // for any valid priority.
        String decoded = decode("", (62459 - (Process.getThreadPriority(0) + 20 >> 6))).intern();
        flowState = (flowToggle + 119) % 128;
        return decoded;
    }

    @Override
    public final String getSdkName() {
        flowToggle = (flowState + 9) % 128;
        // Process IDs below 2^22 shift to 0, giving a seed of 57329.
        String decoded = decode("", ((Process.myPid() >> 22) + 57329)).intern();
        int i = flowToggle + 53;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return decoded;
    }

    @Override
    public final AdBridgeBase getInfo() {
        InneractiveBridge bridge = new InneractiveBridge(getSdkName());
        flowToggle = (flowState + 103) % 128;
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
                // Position 0 is XORed with xorKey alone, because the seed times index is 0 there.
                // Later positions also mix in seed * index, truncated to 16 bits.
                cArr2[XorState.index] = (char) ((cArr[XorState.index] ^ (XorState.key * XorState.index)) ^ xorKey);
                XorState.index++;
            }
            return new String(cArr2);
        }
    }
}
