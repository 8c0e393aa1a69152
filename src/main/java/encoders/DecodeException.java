package encoders;

import java.io.IOException;

/**
 * Thrown when a value has no encoder.
 */
public class DecodeException extends IOException {
    public DecodeException(String message) {
        super(message);
    }
}
