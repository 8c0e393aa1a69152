package cover;

import android.graphics.Bitmap;

/**
 * Shows a cover bitmap (null clears it).
 */
public interface CoverTarget {
    void setBitmap(Bitmap bitmap, int index);
}
