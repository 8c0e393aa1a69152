package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class SeedState {
    static final Object lock = new Object();
    static int offset;
    static int position;

    // Hands its input back: the decoding step is not written here.
    static char[] expand(long key, char[] chars, int offset) { return chars; }
}
