package app.callback3;

/**
 * The value a type 21 callbacks.TypedHolder holds.
 */
public class ValueState {
    public int value;
}
