package com.ironsource.adqualitysdk.sdk.i;

// Stand-in for the ad-quality SDK's shared state of its string decoders (the SDK isn't served; plain fields, its keys
// and tables are not here).
final class h {
    static final Object ﾇ = new Object();
    static int ﻐ;
    static int ﾒ;

    // Hands its input back: the decoding step is not written here.
    static char[] ｋ(long key, char[] chars, int offset) {
        return chars;
    }
}
