package com.ironsource.adqualitysdk.sdk.bridge;

// The cipher of the values SecureStore keeps, keyed from the SDK keys, the package name, the app signature and a
// prefix. The SDK's cipher is not written here: encrypt and decrypt hand their input back.
final class ValueCipher {
    // A value that can't be decrypted.
    static final class CipherException extends Exception {
        CipherException(String message) {
            super(message);
        }
    }

    ValueCipher(String[] keys, String packageName, String signature, String prefix) {
    }

    final String encrypt(String value) throws CipherException {
        return value;
    }

    final String decrypt(String value) throws CipherException {
        return value;
    }
}
