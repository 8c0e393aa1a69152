package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class CipherState4 {
    static final Object LOCK = new Object();
    static char c1;
    static char c2;
    static int col1;
    static int col2;
    static int colA;
    static int colB;
    static char first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static int l1;
    static int l2;
    static final Object lock = new Object();
    static int r1;
    static int r2;
    static int row1;
    static int row2;
    static int rowA;
    static int rowB;
    static char second;
    static int secondColumn;
    static int secondRow;
}
