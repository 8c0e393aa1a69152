/*
 * Supplies the MobileAds class, a version string and a name to SdkInfo, and builds a
 * YandexAdBridge from that name. Both strings come from decode, which takes a slice of the static
 * table that starts at offset and is length chars long. It XORs each char with the index times a
 * mask and with a one-char key. Each call steps the static counter and seed, which stay within 0
 * to 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.yandex.mobile.ads.common.MobileAds;

public final class YandexProvider extends SdkInfo {
    private static int counter;
    private static int seed = 1;
    private static char[] table = {};
    private static long mask = 5468835185562950907L;

    @Override
    public final Class getSdkClass() {
        int state = seed = (counter + 19) % 128;
        Class<MobileAds> sdkClass = MobileAds.class;
        int next = state + 119;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        counter = (seed + 97) % 128;
        float complexToFloat = TypedValue.complexToFloat(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // complexToFloat(0) is 0, so the key is char 0. A child packed position has its top bit
        // set, so its sign is -1 and the length is 38.
        String version = decode((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 39,
                -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        seed = (counter + 55) % 128;
        return version;
    }

    @Override
    public final String getSdkName() {
        int next = seed + 11;
        counter = next % 128;
        char key;
        int length;
        int offset;
        // The parity of seed plus 11 picks the key, length and offset. In the even branch,
        // getBitsPerPixel(0) is -1, the tap timeout shifted by 16 is 0, and getOffsetAfter on
        // empty text is 0. That gives key 62609, length 6 and offset 38.
        if (next % 2 != 0) {
            key = (char) (62608 << ImageFormat.getBitsPerPixel(1));
            length = 100 >>> ViewConfiguration.getTapTimeout() + 10;
            offset = 114 << TextUtils.getOffsetAfter("", 0);
        } else {
            key = (char) (62608 - ImageFormat.getBitsPerPixel(0));
            length = 6 - (ViewConfiguration.getTapTimeout() >> 16);
            offset = TextUtils.getOffsetAfter("", 0) + 38;
        }
        return decode(key, length, offset).intern();
    }

    @Override
    public final AdBridgeBase getInfo() {
        YandexAdBridge info = new YandexAdBridge(getSdkName());
        seed = (counter + 11) % 128;
        return info;
    }

    // Decodes an obfuscated string by XOR against a table slice.
    private static String decode(char key, int length, int offset) {
        synchronized (XorState.lock) {
            char[] result = new char[length];
            XorState.position = 0;
            while (true) {
                int index = XorState.position;
                if (index >= length) {
                    return new String(result);
                }
                // table must hold at least offset plus length chars. The result keeps only the low
                // 16 bits of the mixed value.
                result[index] = (char) (int) (table[offset + index] ^ index * mask ^ key);
                index++;
                XorState.position = index;
            }
        }
    }
}
