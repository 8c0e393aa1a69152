/*
 * Supplies the AwesomeAds SDK class, a version string and a name to the SdkInfo contract, and
 * getInfo builds its bridge from that name. The version and name come from decode, which runs each
 * pair of ints in an int array through a keyed 16-round cipher and cuts the chars to a requested
 * length. Each call steps the static counter and seed, and the modulo keeps them within 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsProvider extends SdkInfo {
    private static int counter;
    private static int seed = 1;
    /**
     * Key schedule for decode. Each block reads keys[0] to keys[17], so it needs at least 18
     * entries.
     */
    private static int[] subkeys = {};

    @Override
    public final Class getSdkClass() {
        int state = seed = (counter + 107) % 128;
        Class<AwesomeAds> sdkClass = AwesomeAds.class;
        int next = state + 89;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        counter = (seed + 113) % 128;
        int[] encoded = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume is added to 39. A positive volume gives 1, so the string
        // is cut to 40 chars.
        String version = decode(encoded, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39).intern();
        counter = (seed + 67) % 128;
        return version;
    }

    @Override
    public final String getSdkName() {
        int state = counter + 91;
        seed = state % 128;
        int parity = state % 2;
        int[] encoded = {};
        // Even parity uses the fling velocity times 410 as the length. Odd parity shifts the
        // velocity right by 16, which is 0 for any velocity below 65536, so the length is 12.
        return (parity == 0 ? decode(encoded, ViewConfiguration.getMaximumFlingVelocity() * 410)
                : decode(encoded, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12)).intern();
    }

    @Override
    public final AdBridgeBase getInfo() {
        NamedAdProviderA info = new NamedAdProviderA(getSdkName());
        int state = seed + 53;
        counter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return info;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher.
    private static String decode(int[] data, int length) {
        // The lock guards the static FeistelState fields, which hold the cursor and the two halves
        // between steps.
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            // Because keys is a clone, reordering it for a block never changes the shared subkeys.
            int[] keys = (int[]) subkeys.clone();
            FeistelState.position = 0;
            while (true) {
                int index = FeistelState.position;
                // Each pass turns two ints into four chars, so result is twice data's length and
                // the loop expects an even count of ints.
                if (index >= data.length) {
                    return new String(result, 0, length);
                }
                int word = data[index];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) data[index];
                FeistelState.left = (c0 << 16) + c1;
                FeistelState.right = (c2 << 16) + c3;
                // reverseKeys runs once before the rounds and once again after the block is
                // written back.
                FeistelState.reverseKeys(keys);
                for (int step = 0; step < 16; step++) {
                    int mixed = FeistelState.mix(FeistelState.left ^= keys[step]) ^ FeistelState.right;
                    int previous = FeistelState.left;
                    FeistelState.left = mixed;
                    FeistelState.right = previous;
                }
                // Swapping the halves back undoes the last round's exchange before the halves are
                // whitened with keys[16] and keys[17].
                int swapped = FeistelState.left;
                int newLeft = FeistelState.left = FeistelState.right;
                FeistelState.right = swapped;
                int right = swapped ^ keys[16];
                FeistelState.right = right;
                int left = newLeft ^ keys[17];
                FeistelState.left = left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                FeistelState.reverseKeys(keys);
                int offset = FeistelState.position;
                // A block at position p, which steps by 2, lands at result[2p] to result[2p+3].
                // For p = 2 that is indices 4 to 7.
                result[offset << 1] = block[0];
                result[(offset << 1) + 1] = block[1];
                result[(offset << 1) + 2] = block[2];
                result[(offset << 1) + 3] = block[3];
                FeistelState.position = offset + 2;
            }
        }
    }
}
