/*
 * Supplies the BidMachine SdkInfo hooks: getSdkClass returns its entry class, getSdkVersion and
 * getSdkName build their strings at run time through decodeString, and getInfo wraps the decoded
 * name in a BidMachineHandle. Each accessor rewrites the static counters flowCount and flowState,
 * and getSdkClass, getSdkName and getInfo branch on the parity of values derived from them, so a
 * call's path depends on which accessors ran before it. decodeString keeps its position in
 * CipherState's static fields and so holds CipherState.lock for the whole loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

public final class BidMachineStringSource extends SdkInfo {

    // Counters driving the opaque branches below.
    private static int flowCount;

    private static int flowState = 1;

    private static final char seedChar = 0xa92b;

    // Runs a multiply-with-carry generator over the four key words and XORs its output into the text.
    private static String decodeString(final String cipher2, final char cipher1, final String text, final int key2, final String key1) {
        char[] cipher = key1 != null ? key1.toCharArray() : null;
        char[] cipher_2 = text != null ? text.toCharArray() : null;
        char[] key_2 = cipher2 != null ? cipher2.toCharArray() : null;
        synchronized (CipherState.lock) {
            // Copies keep each call seeded from the given key words; both key strings need at
            // least four chars, since slots 0 to 3 are read.
            char[] cipherBlocks = cipher.clone(); char[] keyWords = key_2.clone();
            cipherBlocks[0] ^= cipher1; keyWords[2] += (char) key2;
            char[] result = new char[cipher_2.length];
            CipherState.index = 0;
            while (CipherState.index < cipher_2.length) {
                int index = CipherState.index;
                // Slots rotate modulo 4: at index 0 the carry goes to slot 3 and the multiplier
                // input comes from slot 2; at index 1 they are slots 0 and 3.
                int next = index + 3 & 3;
                char initialCipherChar = keyWords[index + 2 & 3];
                char lastChar = (char) ((cipherBlocks[index & 3] * 0x7FCE + initialCipherChar) % 65535);
                CipherState.lastChar = lastChar;
                keyWords[next] = (char) ((cipherBlocks[next] * 0x7FCE + initialCipherChar) / 65535);
                cipherBlocks[next] = lastChar;
                // The XOR is computed as a long and cast back to char, so only the low 16 bits of
                // keySalt take effect.
                result[index] = (char) (lastChar ^ cipher_2[index] ^ keySalt ^ __cipherKey ^ seedChar);
                CipherState.index += 1;
            }
            return new String(result);
        }
    }


    private static long keySalt;


    private static int __cipherKey;


    @Override
    public final Class getSdkClass() {
        // Both flowState updates come from one snapshot of flowCount; with flowCount 0, flowState
        // ends at 9.
        int count = flowCount;
        flowState = (count + 125) % 128;
        Class<BidMachine> sdkClass = BidMachine.class;
        int step = count + 9;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 70 / 0;
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        flowCount = (flowState + 115) % 128;
        // For a pressed-state duration below 65536 and a pid below 2^22, both shifts yield 0.
        String version = decodeString("\0\0\0\0", (char) (ViewConfiguration.getPressedStateDuration() >> 16), "", (android.os.Process.myPid()  >> 22), "").intern();
        flowState = (flowCount + 31) % 128;
        return version;
    }

    @Override
    public final String getSdkName() {
        int step = flowCount + 117;
        flowState = step % 128;
        char key1;
        int key2;
        // Even parity gives key1 1, as the length of (1, 2) is about 2.236, and key2 1 for a
        // positive friction; odd parity gives key1 0 from the zero length of (0, 0) and key2 0, as
        // 1 minus 1.
        if (step % 2 == 0) {
            float length = PointF.length(1.0f, 2.0f);
            key1 = (char) (length > 1.0f ? 1 : length == 1.0f ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            key2 = scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1;
        } else {
            float length = PointF.length(0.0f, 0.0f);
            key1 = (char) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            key2 = 1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
        }
        return decodeString("\0\0\0\0", key1, "", key2, "").intern();
    }

    @Override
    public final AdBridgeBase getInfo() {
        BidMachineHandle handle = new BidMachineHandle(getSdkName());
        int step = flowState + 107;
        flowCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return handle;
    }
}
