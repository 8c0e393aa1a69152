package event;

/**
 * Callback of the image downloader; kind tells which of the app's callbacks it is.
 */
public final class TaskCallback {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }
}
