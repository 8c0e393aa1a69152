package callback;

/**
 * The download screen's handle for its rows (kind 27: DownloadManageActivity). Rows reach the
 * screen through it to toggle and delete tasks.
 */
public final class DeleteListener {
    public final Object activity;
    public final int kind;

    public DeleteListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
