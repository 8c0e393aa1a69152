package menu;

import java.io.Serializable;

/**
 * Told of an event by its code and value (app.callback.M3u8Downloader's is empty). Only what its
 * implementer overrides.
 */
public interface MenuOpenListener {
    void onEvent(int i, Serializable serializable);
}
