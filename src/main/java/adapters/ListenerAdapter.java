package adapters;

/**
 * The listener that app.download3.DownloadHolder's kind 11 adds to its ads.AdConfig; only the
 * constructor called.
 */
public final class ListenerAdapter {
    public ListenerAdapter(Object target, int kind) {
    }
}
