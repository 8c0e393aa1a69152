/*
 * Checked exception that also exposes its message as a public field.
 */
package app.callback;

public final class M3u8Exception extends Exception {

    public final String message;

    public M3u8Exception(String message) {
        super(message);
        this.message = message;
    }
}
