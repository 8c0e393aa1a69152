package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class CharDecodeState {
    static int charIndex;
    static final Object charLock = new Object();
    static int index;
    static final Object lock = new Object();
}
