package app.task;

import app.bridge.EventSender;
import app.callback.M3u8Downloader;

/**
 * Keeps the sender and the downloader that TaskRunnable kind 0 binds together.
 */
public final class AdapterHolder {
    public EventSender sender;
    public M3u8Downloader downloader;

    public void bind(EventSender sender, M3u8Downloader downloader) {
        this.sender = sender;
        this.downloader = downloader;
    }
}
