package z.ju.ma.event;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.List;

/**
 * DeleteEvent under another name; subscribers of DeleteEvent receive it.
 */
public class VideoDeletedEvent extends DeleteEvent {

    public VideoDeletedEvent(List<VideoTaskItem> list, boolean deleteDownloading) {
        super(list, deleteDownloading);
    }
}
