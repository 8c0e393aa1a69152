package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class StreamCipherState {
    static int index;
    static char lastChar;
    static final Object lock = new Object();
}
