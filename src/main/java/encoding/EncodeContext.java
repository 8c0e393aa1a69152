package encoding;

import java.io.OutputStream;
import java.util.Map;

/**
 * One encoding pass: the output stream, the encoders by type and the settings.
 */
public final class EncodeContext {
    public static final Object marker = new Object();

    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final EncodeConfig config;

    public EncodeContext(OutputStream output, Map objectEncoders, Map valueEncoders, EncodeConfig config) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.config = config;
    }
}
