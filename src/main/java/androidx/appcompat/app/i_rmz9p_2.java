package androidx.appcompat.app;

import android.view.View;

import app.data.DownloadManager;
import com.lanlato.downloader.model.VideoTaskItem;
import z.ju.ma.model.HistoryRecord;

/**
 * The app's merged click listeners, chosen by kind. Kind 15 (app.speed.dialog.SpeedListAdapter, a
 * downloading row of the task list): a running download is paused by its url, any other is
 * started.
 */
public final class i_rmz9p_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public i_rmz9p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 15: {
                VideoTaskItem item = ((HistoryRecord) target).item;
                if (item.isRunningTask()) {
                    DownloadManager.getInstance().cancelByUrl(item.getUrl());
                } else {
                    DownloadManager.getInstance().start(v.getContext(), item);
                }
                break;
            }
            default:
                break;
        }
    }
}
