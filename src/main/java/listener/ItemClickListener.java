package listener;

/**
 * A row callback of the search screen, chosen by kind (25: SearchActivity's hot-search list,
 * kept in the hot-search ListAdapter's payload).
 */
public final class ItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
