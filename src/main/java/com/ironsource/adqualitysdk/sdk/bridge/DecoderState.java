package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class DecoderState {
    static int count;
    static int counter;
    static char current;
    static int index;
    static int key;
    static final Object lock = new Object();
    static int position;
    static int previous;
    static int readIndex;
    static int shift;
}
