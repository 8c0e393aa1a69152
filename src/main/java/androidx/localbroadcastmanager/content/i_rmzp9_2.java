package androidx.localbroadcastmanager.content;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.lanlato.downloader.model.VideoTaskItem;

import app.action.ItemEventDispatcher;
import app.data.DownloadManager;

/**
 * A handler on a manager's own looper; kind tells which manager owns it. Kind 9: the user download
 * manager's state messages (3 pending, 4 progress, 5 paused, 6 done, 7 error) go to the screen's
 * listener. Kind 10: the pre-cache queue starts its next task once one is paused, done or failed.
 * Kind 11: the video proxy cache's messages (app.bridge.ListenerRegistry) for the url's listener;
 * the one the player registers (listener.TaskListener) takes none of them.
 */
public final class i_rmzp9_2 extends Handler {
    public final Object owner;
    public final int kind;

    public i_rmzp9_2(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 11) {
            return;
        }
        if (kind == 10) {
            if (msg.what >= 5 && msg.what <= 7) {
                ((app.config.DownloadManager) owner).scheduleNext((CacheTaskItem) msg.obj);
            }
            return;
        }
        ItemEventDispatcher listener = ((DownloadManager) owner).listener;
        if (listener == null || !(msg.obj instanceof VideoTaskItem)) {
            return;
        }
        VideoTaskItem item = (VideoTaskItem) msg.obj;
        switch (msg.what) {
            case 3:
                listener.onItemAdded(item);
                break;
            case 4:
                listener.onProgress(item);
                break;
            case 5:
                listener.onItemPaused(item);
                break;
            case 6:
                listener.onItemComplete(item);
                break;
            case 7:
                listener.onItemError(item);
                break;
            default:
                listener.onItemChanged(item);
        }
    }
}
