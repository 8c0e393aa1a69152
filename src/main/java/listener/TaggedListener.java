package listener;

/**
 * A listener that hands its events to target; type picks the job (type 1: a type 12 TaggedDelegate's
 * ControlSource).
 */
public class TaggedListener {
    public final Object target;
    public final int type;

    public TaggedListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
