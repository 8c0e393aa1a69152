/*
 * Checked exception that only wraps a cause and adds no message.
 */
package app.cast;

public final class ParcelSerializationException extends Exception {
    public ParcelSerializationException(Throwable cause) {
        super(cause);
    }
}
