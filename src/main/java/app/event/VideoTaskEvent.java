package app.event;

import com.lanlato.downloader.model.VideoTaskItem;

import z.ju.ma.event.RefreshEvent;

/**
 * EventBus event: a download task finished. It is a RefreshEvent, so the download list reloads.
 */
public class VideoTaskEvent extends RefreshEvent {

    public final VideoTaskItem item;

    public VideoTaskEvent(VideoTaskItem item) {
        this.item = item;
    }
}
