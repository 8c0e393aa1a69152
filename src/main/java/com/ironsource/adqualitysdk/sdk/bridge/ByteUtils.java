/*
 * Each byte becomes two characters, high nibble first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Bytes as lower-case hex text.
final class ByteUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteUtils() {
    }

    static String encode(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf after the shift drops the sign extension, so the byte -1 (0xff)
            // gives "ff".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
