package callbacks;

import app.callback3.ValueState;

/**
 * A holder whose type picks what it holds: type 21 holds a ValueState, whose value
 * TaggedDelegate.holderWithValue sets.
 */
public class TypedHolder {
    public final int type;
    public Object delegate;

    public TypedHolder(int type) {
        this.type = type;
        if (type == 21) {
            delegate = new ValueState();
        }
    }
}
