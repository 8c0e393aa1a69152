package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config that app.download3.DownloadHolder's kind 11 listens on; only the listener list
 * its constructor adds to.
 */
public final class AdConfig {
    public final List listeners = new ArrayList();

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
