package progress;

/**
 * A progress update of the player's bottom bar; the bar makes one from another on each update.
 */
public final class ProgressEvent {

    public final ProgressEvent source;

    public ProgressEvent(ProgressEvent source) {
        this.source = source;
    }

    public static ProgressEvent create() {
        return new ProgressEvent(null);
    }
}
