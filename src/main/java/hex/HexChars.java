package hex;

/**
 * The hex digits a disk-cache key is written with, and the shared buffer one SHA-256 digest
 * (32 bytes, 64 characters) is written into.
 */
public final class HexChars {
    public static final char[] digits = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];

    private HexChars() {
    }
}
