package app.scan;

import android.net.Uri;

/**
 * Gets the uri of a finished media scan; isScanning is cleared before it is told
 * (app.download.tasks.TaskRunnable kind 9).
 */
public abstract class MediaScanHandler {
    public boolean isScanning;

    public abstract void onMediaScanned(Uri uri);
}
