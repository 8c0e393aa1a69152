package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders of this package (plain fields; the SDK's keys and tables are not here).
final class TextCodec {
    // Hands its input back: the decoding step is not written here.
    static String decode(String value) { return value; }
}
