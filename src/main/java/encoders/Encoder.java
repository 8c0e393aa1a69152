package encoders;

import encoding.EncodeContext;

import java.io.IOException;

/**
 * Writes a value into an encoding context.
 */
public interface Encoder {
    void encode(Object value, EncodeContext context) throws IOException;
}
