package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.MathUtils;

public abstract class SdkInfo {
    private static int flowToggle = 1;
    private static int flowState;
    private static char gridSize = '\u0004';
    private static char[] gridChars = {};

    // Decodes character pairs by substitution over a square grid of gridChars.
    private static String decode(int i, byte b, String str) {
        char[] cArr;
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        String result;
        synchronized (GridCipherState.lock) {
            char[] cArr2 = gridChars;
            char c4 = gridSize;
            char[] cArr3 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                GridCipherState.pos = 0;
                while (GridCipherState.pos < i) {
                    GridCipherState.c1 = cArr[GridCipherState.pos];
                    GridCipherState.c2 = cArr[GridCipherState.pos + 1];
                    if (GridCipherState.c1 == GridCipherState.c2) {
                        cArr3[GridCipherState.pos] = (char) (GridCipherState.c1 - b);
                        cArr3[GridCipherState.pos + 1] = (char) (GridCipherState.c2 - b);
                    } else {
                        GridCipherState.row1 = GridCipherState.c1 / c4;
                        GridCipherState.col1 = GridCipherState.c1 % c4;
                        GridCipherState.row2 = GridCipherState.c2 / c4;
                        GridCipherState.col2 = GridCipherState.c2 % c4;
                        if (GridCipherState.col1 == GridCipherState.col2) {
                            GridCipherState.row1 = MathUtils.wrapIndex(GridCipherState.row1, c4, 1, c4);
                            GridCipherState.row2 = MathUtils.wrapIndex(GridCipherState.row2, c4, 1, c4);
                            cArr3[GridCipherState.pos] = cArr2[(GridCipherState.row1 * c4) + GridCipherState.col1];
                            cArr3[GridCipherState.pos + 1] = cArr2[(GridCipherState.row2 * c4) + GridCipherState.col2];
                        } else if (GridCipherState.row1 == GridCipherState.row2) {
                            GridCipherState.col1 = MathUtils.wrapIndex(GridCipherState.col1, c4, 1, c4);
                            GridCipherState.col2 = MathUtils.wrapIndex(GridCipherState.col2, c4, 1, c4);
                            cArr3[GridCipherState.pos] = cArr2[(GridCipherState.row1 * c4) + GridCipherState.col1];
                            cArr3[GridCipherState.pos + 1] = cArr2[(GridCipherState.row2 * c4) + GridCipherState.col2];
                        } else {
                            cArr3[GridCipherState.pos] = cArr2[(GridCipherState.row1 * c4) + GridCipherState.col2];
                            cArr3[GridCipherState.pos + 1] = cArr2[(GridCipherState.row2 * c4) + GridCipherState.col1];
                        }
                    }
                    GridCipherState.pos += 2;
                }
            }
            result = new String(cArr3);
        }
        return result;
    }

    public final AdRequest2.Entry describe() {
        AdRequest2.Entry entry = new AdRequest2.Entry(decode(11 - View.resolveSizeAndState(0, 0, 0), (byte) (33 - TextUtils.lastIndexOf("", '0', 0)), "").intern() + getSdkName(), decode(3 - (ViewConfiguration.getEdgeSlop() >> 16), (byte) (KeyEvent.normalizeMetaState(0) + 42), "").intern());
        int i = flowToggle + 115;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return entry;
    }

    public abstract Class getSdkClass();

    public abstract String getSdkVersion();

    public abstract String getSdkName();

    public abstract AdBridgeBase getInfo();
}
