package z.ju.ma.event;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.List;

/**
 * EventBus event: these download tasks were deleted. deleteDownloading tells whether running
 * downloads were among them.
 */
public class DeleteEvent {

    public List<VideoTaskItem> list;
    public boolean deleteDownloading;

    public DeleteEvent(List<VideoTaskItem> list, boolean deleteDownloading) {
        this.list = list;
        this.deleteDownloading = deleteDownloading;
    }
}
