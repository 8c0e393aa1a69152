package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class FeistelState {
    static int left;
    static final Object lock = new Object();
    static int position;
    static int right;

    // Leaves its input as it is: the key step is not written here.
    static void reverseKeys(int[] keys) { }
    // Hands its input back: the decoding step is not written here.
    static int mix(int value) { return value; }
}
