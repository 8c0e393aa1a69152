package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class PairState {
    static char first;
    static int firstColumn;
    static int firstRow;
    static final Object lock = new Object();
    static int position;
    static char second;
    static int secondColumn;
    static int secondRow;
}
