/*
 * Handles a long press on a list row by opening a delete confirmation, with the kind value fixed
 * at construction choosing the path. Kind 0 reads a VideoOpener from a MultiTypeAdapter owner and
 * shows a ConfirmTipDialog for a VideoInfo2 item. Any other kind reads a callback from a
 * ToggleHolder owner and shows a ConfirmDialog whose CacheListener receives the VideoTaskItem
 * item. If the callback is null, nothing is shown.
 */
package app.ui.list;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.exoplayer3.ui.MultiTypeAdapter;

import app.filter.VideoOpener;
import app.holder.TypedHolder;
import app.media3.CacheListener;
import callback.DeleteListener;

import z.ju.ma.model.VideoInfo2;
import app.ui.activity.DownloadManageActivity;
import app.widget.ConfirmDialog;
import app.widget.ConfirmTipDialog;

public final class DeleteLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * The third argument is ignored; owner and item must match the types onLongClick casts them to
     * for this kind, or the cast throws.
     */
    public DeleteLongClickListener(Object owner, Object item, int unused, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Object item = this.item;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                VideoOpener videoOpener = (VideoOpener) ((MultiTypeAdapter) owner).icons;
                if (videoOpener != null) {
                    VideoInfo2 videoInfo2 = (VideoInfo2) item;
                    Fragment host = videoOpener.host;
                    new ConfirmTipDialog(host.getActivity(), new TypedHolder(host, false, videoInfo2, 26)).show();
                }
                // Kind 0 reports the long click as not consumed even when the dialog opened.
                return false;
            default:
                DeleteListener hostBridge = ((ToggleHolder) owner).activity.i_rm9zp;
                if (hostBridge != null) {
                    int i = DownloadManageActivity.DEFAULT_POSITION;
                    DownloadManageActivity downloadManageActivity = (DownloadManageActivity) hostBridge.activity;
                    ConfirmDialog confirmDialog = new ConfirmDialog(downloadManageActivity);
                    confirmDialog.show();
                    confirmDialog.listener = new CacheListener(false, downloadManageActivity, confirmDialog, (VideoTaskItem) item);
                    confirmDialog.setMessage("确定要删除吗");
                    confirmDialog.setCancelText();
                    confirmDialog.setConfirmText();
                }
                return true;
        }
    }
}
