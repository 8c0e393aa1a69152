package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class DecodeBuffer {
    static int bufferIndex;
    static final Object bufferLock = new Object();
    static int index;
    static final Object lock = new Object();
}
