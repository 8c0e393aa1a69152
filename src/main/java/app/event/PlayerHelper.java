package app.event;

/**
 * A helper that takes one of several roles, chosen by kind when it is made. DownloadHolder's
 * singleton keeps a kind 4 in first.
 */
public final class PlayerHelper {
    public final int kind;

    public PlayerHelper(int kind) {
        this.kind = kind;
    }
}
