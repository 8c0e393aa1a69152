/*
 * Reports one ad SDK's class, version and name, and builds its bridge from the decoded name.
 * decode expands its input through KeyedXorState.prepare into a four-char header followed by the
 * payload. It XORs each payload char with one header char and a position-scaled xorKey, then
 * returns only the payload. The work is locked because the loop index and offset are shared static
 * fields. flowToggle and flowState are bumped modulo 128 on each call without entering the
 * results.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.util.TypedValue;

import com.my.target.common.MyTargetManager;

public final class MyTargetInfo extends SdkInfo {
    private static int flowToggle = 1;
    private static int flowState = 0;
    private static long xorKey = -3393919711634654841L;

    @Override
    public final Class getSdkClass() {
        int i = flowToggle;
        int i2 = i + 79;
        flowState = i2 % 128;
        Class<MyTargetManager> cls = null;
        if (i2 % 2 != 0) {
            cls = MyTargetManager.class;
            throw null;
        }
        cls = MyTargetManager.class;
        int i3 = i + 105;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 98 / 0;
        }
        return cls;
    }

    @Override
    public final String getSdkVersion() {
        flowToggle = (flowState + 85) % 128;
        float minVolume = AudioTrack.getMinVolume();
        // The seed is 1 plus the sign of the minimum volume, so a minimum of 0.0f gives seed 1.
        String decoded = decode("", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 1).intern();
        int i = flowToggle + 125;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 35 / 0;
        }
        return decoded;
    }

    @Override
    public final String getSdkName() {
        int i = flowState + 23;
        flowToggle = i % 128;
        // The parity of the counter picks the branch: an even sum passes seed 0. The other branch
        // passes 1 minus the sign of complexToFloat(0), which is 0.0f, so its seed is 1.
        if (i % 2 == 0) {
            TypedValue.complexToFloat(1);
            return decode("", 0).intern();
        }
        float complexToFloat2 = TypedValue.complexToFloat(0);
        return decode("", 1 - (complexToFloat2 > 0.0f ? 1 : (complexToFloat2 == 0.0f ? 0 : -1))).intern();
    }

    @Override
    public final AdBridgeBase getInfo() {
        MyTargetBridge bridge = new MyTargetBridge(getSdkName());
        int i = flowState + 47;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return bridge;
    }

    // Expands the input with a 4-char header, then XORs the payload against it and the class key.
    private static String decode(String str, int i) {
        char[] cArr;
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        synchronized (KeyedXorState.lock) {
            // The first four chars of prepared act as the header. They are never rewritten here
            // and are dropped from the result.
            char[] prepared = KeyedXorState.prepare(xorKey, cArr, i);
            KeyedXorState.index = 4;
            while (KeyedXorState.index < prepared.length) {
                KeyedXorState.offset = KeyedXorState.index - 4;
                // The payload char at index uses header char index % 4 and offset index - 4. For
                // example, index 6 uses header char 2 and 2 * xorKey, truncated to 16 bits.
                prepared[KeyedXorState.index] = (char) ((prepared[KeyedXorState.index] ^ prepared[KeyedXorState.index % 4]) ^ (KeyedXorState.offset * xorKey));
                KeyedXorState.index++;
            }
            // The returned string is four chars shorter than prepared.
            return new String(prepared, 4, prepared.length - 4);
        }
    }
}
