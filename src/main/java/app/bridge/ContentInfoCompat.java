package app.bridge;

/**
 * A list row's long-click hook: holds the screen (value) that the long click acts on. Kind 29 is
 * RankListFragment's rank list, whose rows MultiDeleteLongClickListener offers to delete.
 */
public final class ContentInfoCompat {
    public final Object value;
    public final int kind;

    public ContentInfoCompat(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
