package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class CipherSuite {
    static char first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static final Object lock = new Object();
    static char second;
    static int secondColumn;
    static int secondRow;
}
