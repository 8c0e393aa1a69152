/*
 * Supplies the GDTAdSdk class, a version string and a name to SdkInfo, and getInfo builds its
 * bridge from that name. Both strings come from decode, which undoes a 16-round TEA-style cipher
 * over each pair of chars using the four static char keys, then keeps the first length chars. Each
 * call also steps the static counter and seed, which stay within 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtProvider extends SdkInfo {
    private static int seed = 1;
    private static char key2 = '\u57cc';
    private static char key1 = '\ue1a6';
    private static char key0 = '\u8d21';
    private static int counter;
    private static char key3 = '\u9a75';

    // Decodes an obfuscated string with a TEA-style block cipher.
    private static String decode(String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;
        synchronized (TeaState.lock) {
            char[] result = new char[chars.length];
            TeaState.position = 0;
            char[] pair = new char[2];
            while (true) {
                int index = TeaState.position;
                // Chars are read in pairs, so data is expected to have even length. The result is
                // cut to length, not to chars.length.
                if (index >= chars.length) {
                    return new String(result, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // The round sum starts at 58224 and falls by 40503 each round. The char casts keep
                // each half to 16 bits, so the arithmetic wraps.
                int sum = 58224;
                for (int step = 0; step < 16; step++) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key0 ^ (first >>> 5) + key1));
                    pair[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + key2;
                    pair[0] = (char) (first - ((newSecond >>> 5) + key3 ^ mixed));
                    sum -= 40503;
                }
                int offset = TeaState.position;
                result[offset] = pair[0];
                result[offset + 1] = pair[1];
                TeaState.position = offset + 2;
            }
        }
    }

    @Override
    public final Class getSdkClass() {
        int state = counter = (seed + 65) % 128;
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        int next = state + 53;
        seed = next % 128;
        if (next % 2 == 0) {
            int trap = 63 / 0;
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        seed = (counter + 47) % 128;
        String version = decode("",
                Gravity.getAbsoluteGravity(0, 0) + 31).intern();
        seed = (counter + 21) % 128;
        return version;
    }

    @Override
    public final String getSdkName() {
        seed = (counter + 35) % 128;
        // indexOf on an empty string finds nothing and returns -1, so the name length is 7.
        String name = decode("", TextUtils.indexOf("", '0', 0, 0) + 8)
                .intern();
        int next = counter + 71;
        seed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final AdBridgeBase getInfo() {
        // The bridge is built from a fresh getSdkName call, which also moves seed.
        NamedAdProviderD info = new NamedAdProviderD(getSdkName());
        int next = counter + 79;
        seed = next % 128;
        if (next % 2 == 0) {
            int trap = 27 / 0;
        }
        return info;
    }
}
