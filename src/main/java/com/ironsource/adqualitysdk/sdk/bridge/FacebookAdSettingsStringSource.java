/*
 * Supplies the SdkInfo hooks for the AdSettings class: getSdkClass returns that class,
 * getSdkVersion and getSdkName XOR-decode slices of keyTable through decodeChars, and getInfo
 * wraps the name in an AdSettingsHandle. Each accessor derives a key char, a length and a table
 * offset from platform calls and comparison results, and updates the static counters flowCount and
 * flowState. getSdkVersion's argument set follows the parity of flowCount plus 113. decodeChars
 * keeps its index in CharDecodeState's static field, guarded by CharDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.AdSettings;

public final class FacebookAdSettingsStringSource extends SdkInfo {

    // Counters driving the opaque branches below.
    private static int flowCount;

    private static int flowState = 1;

    private static final long keySalt = 6419506690491608315L;

    private static final char[] keyTable = {};

    // XORs each table char with its index times the salt and the key char.
    private static String decodeChars(final char key, final int length, final int offset) {
        synchronized (CharDecodeState.lock) {
            char[] res = new char[length];
            CharDecodeState.index = 0;
            while(CharDecodeState.index < length) {
                // The long product index times keySalt is XORed in and cast to char, so only its
                // low 16 bits matter; offset plus length must fit keyTable.
                res[CharDecodeState.index] = (char) (keyTable[offset + CharDecodeState.index] ^ CharDecodeState.index * keySalt ^ key);
                CharDecodeState.index += 1;
            }
            return new String(res);
        }
    }


    @Override
    public final Class getSdkClass() {
        int state = flowState;
        flowCount = (state + 75) % 128;
        Class<AdSettings> sdkClass = AdSettings.class;
        int step = state + 25;
        flowCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCount + 113;
        flowState = step % 128;
        char value2;
        int length;
        float complexToFloat;
        float threshold;
        if (step % 2 == 0) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 1);
            value2 = (char) (8457 >>> (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1));
            length = (ViewConfiguration.getScrollBarSize() >>> 104) * 103;
            complexToFloat = TypedValue.complexToFloat(0);
            threshold = 1.0F;
        } else {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            value2 = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6463);
            // A scroll bar size below 256 shifted by 8 is 0, so length is 27.
            length = 27 - (ViewConfiguration.getScrollBarSize() >> 8);
            complexToFloat = TypedValue.complexToFloat(0);
            threshold = 0.0F;
        }
        // complexToFloat(0) is 0.0, so in the odd branch the offset compares 0 with 0 and is 0.
        return decodeChars(value2, length, complexToFloat > threshold ? 1 : complexToFloat == threshold ? 0 : -1).intern();
    }

    @Override
    public final String getSdkName() {
        flowCount = (flowState + 97) % 128;
        char value1 = (char) TextUtils.getCapsMode("", 0, 0);
        // A fling velocity below 65536 shifted by 16 is 0, giving length 8.
        int length = 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed child position adds -1, 0 or 1 to a base offset of 28.
        String name = decodeChars(value1, length, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 28).intern();
        flowState = (flowCount + 117) % 128;
        return name;
    }

    @Override
    public final AdBridgeBase getInfo() {
        AdSettingsHandle handle = new AdSettingsHandle(getSdkName());
        int step = flowState + 19;
        flowCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return handle;
    }
}
