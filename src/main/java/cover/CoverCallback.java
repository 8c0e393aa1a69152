package cover;

import android.graphics.Bitmap;

/**
 * Receives a loaded cover image (null when there is none).
 */
public interface CoverCallback {
    void setCover(Bitmap bitmap);
}
