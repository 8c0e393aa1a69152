package bitmap;

import android.graphics.Bitmap;

/**
 * Takes a bitmap with a mode (app.media.DownloadTaskHolder.putBitmap writes with 3). Only what its
 * caller calls.
 */
public interface ImageCache {
    void write(Bitmap bitmap, int mode);
}
