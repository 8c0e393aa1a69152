package alerts;

import android.content.Context;
import android.content.Intent;

import com.lanlato.downloader.model.VideoTaskItem;
import com.lanlato.downloader.service.DownloadService;

/**
 * A download that waits to start shows its notification: DownloadService takes the task and puts
 * up the progress notification that later updates reuse.
 */
public final class PendingNotifier {
    private PendingNotifier() {
    }

    public static void notifyPending(Context context, VideoTaskItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        item.putExtra(intent);
        context.startService(intent);
    }
}
