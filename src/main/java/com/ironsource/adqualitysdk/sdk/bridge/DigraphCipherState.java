package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class DigraphCipherState {
    static int col1;
    static int col2;
    static char first;
    static int index;
    static final Object lock = new Object();
    static int row1;
    static int row2;
    static char second;
}
