package encoders;

/**
 * An encoder registered for an object type.
 */
public interface ObjectEncoder extends Encoder {
}
