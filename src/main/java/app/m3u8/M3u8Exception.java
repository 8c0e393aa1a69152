/*
 * Checked exception whose message is also exposed as a public field.
 */
package app.m3u8;

public final class M3u8Exception extends Exception {
    public final String message;

    public M3u8Exception(String message) {
        super(message);
        this.message = message;
    }
}
