/*
 * Supplies the SdkInfo hooks for the PlacementType class: getSdkClass returns it, getSdkVersion
 * and getSdkName decode their strings through decodeString with different int keys, and getInfo
 * wraps the name in a PlacementTypeHandle. decodeString XORs each char with its index times the
 * key and with keySalt, holding its state in XorKeyState under XorKeyState.lock. Each accessor
 * updates the static counters flowCount and flowState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class HyprMXPlacementStringSource extends SdkInfo {

    // Counters driving the opaque branches below.
    private static int flowCount;

    private static final long keySalt = 319095278163621994L;

    private static int flowState = 1;

    // XORs each char with its index times the key and with the salt.
    private static String decodeString(final String salt, final int value2) {
        char[] inputString = salt != null ? salt.toCharArray() : null;

        synchronized (XorKeyState.lock) {
            XorKeyState.key = value2;
            char[] buffer = new char[inputString.length];
            XorKeyState.index = 0;
            while (XorKeyState.index < buffer.length) {
                // At index 0 the key term is zero, so the first char is XORed with keySalt alone,
                // cast down to its low 16 bits.
                buffer[XorKeyState.index] = (char) (inputString[XorKeyState.index] ^ XorKeyState.key * XorKeyState.index ^ keySalt);
                XorKeyState.index += 1;
            }
            return new String(buffer);
        }
    }


    @Override
    public final Class getSdkClass() {
        int step = flowState + 47;
        int count = step % 128;
        flowCount = count;
        Class<PlacementType> sdkClass = PlacementType.class;
        if (step % 2 != 0) {
            throw null;
        }
        // Only reached on even parity; flowState then moves on by 53 from the stored count.
        count += 53;
        flowState = count % 128;
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        flowState = (flowCount + 117) % 128;
        // A tap timeout below 65536 shifted by 16 is 0, so the key is 60703.
        String version = decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 60703).intern();
        flowCount = (flowState + 113) % 128;
        return version;
    }

    @Override public final String getSdkName() {
        flowCount = (flowState + 33) % 128;
        // Color.green(0) is 0, so the name key is 6991.
        String name = decodeString("", Color.green(0) + 6991).intern();
        int step = flowState + 3;
        flowCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final AdBridgeBase getInfo() {
        PlacementTypeHandle handle = new PlacementTypeHandle(getSdkName());
        flowState = (flowCount + 109) % 128;
        return handle;
    }
}
