package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class CipherState2 {
    static int counter;
    static char current;
    static int index;
    static char last;
    static char lastChar;
    static final Object lock = new Object();
}
