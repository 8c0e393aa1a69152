package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class NOTE {
    static int index;
    static int left;
    static final Object lock = new Object();
    static int right;

    // Leaves its input as it is: the key step is not written here.
    static void expandKey(int[] keys) { }
    // Hands its input back: the decoding step is not written here.
    static int round(int value) { return value; }
}
