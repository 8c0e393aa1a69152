/*
 * Acts as a media scanner connection client tied to the request id fixed at construction; the
 * connected and scan-completed callbacks each read that id into a local, and the private per-file
 * helpers take a uri followed by a path.
 */
package app.media2;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * MediaScanner连接
 */
public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final int requestId;

    private final void resetState() {
    }

    private final void releaseResources() {
    }

    private final void cancelPending() {
    }

    private final void flushQueue() {
    }

    private final void notifyIdle() {
    }

    private final void clearFailures() {
    }

    private final void onFileIndexed(Uri uri, String filePath) {
    }

    private final void onFileRemoved(Uri uri, String filePath) {
    }

    private final void onScanStarted(Uri uri, String filePath) {
    }

    private final void onScanSkipped(Uri uri, String filePath) {
    }

    private final void onScanError(Uri uri, String filePath) {
    }

    private final void pauseScan() {
    }

    private final void onThumbnailReady(Uri uri, String filePath) {
    }

    private final void onMetadataLoaded(Uri uri, String filePath) {
    }

    public MediaScanListener(int requestId) {
        super();
        this.requestId = requestId;
    }

    @Override
    public final void onMediaScannerConnected() {
        int requestId = this.requestId;
    }

    @Override
    public final void onScanCompleted(String filePath, Uri uri) {
        int requestId = this.requestId;
    }
}
