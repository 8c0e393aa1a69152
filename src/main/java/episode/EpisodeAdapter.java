package episode;

import android.graphics.Bitmap;

import app.download3.ImageRequest;

/**
 * Told that the bitmap of an image request is ready (app.m3u8.DownloadManager's is empty). Only
 * what its implementer overrides.
 */
public interface EpisodeAdapter {
    void onBitmapReady(Bitmap bitmap, ImageRequest request);
}
