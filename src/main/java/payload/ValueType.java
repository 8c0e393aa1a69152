package payload;

/**
 * The value type app.media3.MultiHolder.encodeValue writes with the encoder registered for it.
 */
public class ValueType {
}
