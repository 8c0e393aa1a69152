package scan;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Hands a finished download to the media scanner, so it shows up in the device's media.
 */
public final class MediaScanner {

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
