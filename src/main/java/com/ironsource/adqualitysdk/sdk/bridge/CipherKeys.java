package com.ironsource.adqualitysdk.sdk.bridge;

// The SDK's keys for ValueCipher: not known here, so none.
final class CipherKeys {
    static final String[] KEYS = {};

    private CipherKeys() {
    }
}
