package bitmap;

import android.graphics.Bitmap;

/**
 * Handed a bitmap (app.media.DownloadTaskHolder writes it to its ImageCache). Only what its
 * implementer overrides.
 */
public interface AdLoader {
    void putBitmap(Bitmap bitmap);
}
