package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class GridCipherState {
    static char c1;
    static char c2;
    static int col1;
    static int col2;
    static final Object lock = new Object();
    static int pos;
    static int row1;
    static int row2;
}
