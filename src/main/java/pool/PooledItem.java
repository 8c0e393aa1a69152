package pool;

/**
 * An entry of TaggedDelegate's pool (type 24): the value and target it holds while in use.
 */
public final class PooledItem {
    public Object value;
    public Object target;
}
