/*
 * Routes a long press on a list row to a delete confirmation dialog, with kind choosing the owner
 * type, the callback and the item type. Each path reads a callback from the owner and does nothing
 * if it is null. Otherwise it builds a ConfirmDialog, shows it, and attaches a kind-specific
 * listener holding the dialog and the item. It then sets the message and the button texts. Kinds 1
 * and 2 and the default path also require AppHelper.isDebugBuild() to return true. Only kind 3
 * consumes the click by returning true.
 */
package app.ui.list;

import android.view.View;

import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.exoplayer3.ui.MultiTypeAdapter;

import app.action.HeaderBuilder;
import app.action.ItemActionHandler;
import app.bridge.EventSender;
import app.bridge.ContentInfoCompat;
import app.filter.RankListFragment;
import app.filter.ShortRankFragment;
import app.media.loader.ResourceHolder;
import app.media3.DeleteWordListener;
import app.media3.MultiHolder;
import app.media3.ProxyRequest;
import app.net.AppHelper;
import listener.ItemClickListener;

import z.ju.ma.model.VideoInfo2;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.SearchActivity;
import app.widget.ConfirmDialog;

public final class MultiDeleteLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * The third argument is ignored. Kind 0 expects a ListAdapter owner with a String item, and
     * kind 3 a VideoHolder owner with a VideoTaskItem. Every other kind expects a MultiTypeAdapter
     * owner with a VideoInfo2 item.
     */
    public MultiDeleteLongClickListener(Object owner, Object item, int unused, int kind) {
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
                ItemClickListener searchItemCallback = (ItemClickListener) ((ListAdapter) owner).payload;
                if (searchItemCallback != null) {
                    String str = (String) item;
                    // The DeleteWordListener is filled through its fields with the callback, the
                    // dialog and the word before it becomes the dialog's listener.
                    ConfirmDialog confirmDialog = new ConfirmDialog((SearchActivity) searchItemCallback.target);
                    confirmDialog.show();
                    DeleteWordListener deleteWordListener = new DeleteWordListener();
                    deleteWordListener.owner = searchItemCallback;
                    deleteWordListener.dialog = confirmDialog;
                    deleteWordListener.text = str;
                    confirmDialog.listener = deleteWordListener;
                    // The prompt puts the word in brackets: for the word cat the message becomes
                    // 确定要删除【cat】吗.
                    StringBuilder sb = new StringBuilder("确定要删除【");
                    sb.append(str.toString());
                    sb.append("】吗");
                    confirmDialog.setMessage(sb.toString());
                    confirmDialog.setCancelText();
                    confirmDialog.setConfirmText();
                }
                return false;
            case 1:
                ContentInfoCompat hostBridge = (ContentInfoCompat) ((MultiTypeAdapter) owner).icons;
                if (hostBridge != null) {
                    VideoInfo2 videoInfo = (VideoInfo2) item;
                    // Outside a debug build this path shows nothing and still returns false.
                    if (AppHelper.isDebugBuild()) {
                        ConfirmDialog confirmDialog2 = new ConfirmDialog(((RankListFragment) hostBridge.value).getActivity());
                        confirmDialog2.show();
                        confirmDialog2.listener = new ResourceHolder(false, hostBridge, confirmDialog2, videoInfo);
                        confirmDialog2.setMessage("确定要删除吗");
                        confirmDialog2.setCancelText();
                        confirmDialog2.setConfirmText();
                    }
                }
                return false;
            case 2:
                // Mirrors kind 1, but the dialog's context comes from the ShortRankFragment in
                // headerBuilder.data and the listener is a MultiHolder.
                HeaderBuilder headerBuilder = (HeaderBuilder) ((MultiTypeAdapter) owner).icons;
                if (headerBuilder != null) {
                    VideoInfo2 shortVideo = (VideoInfo2) item;
                    if (AppHelper.isDebugBuild()) {
                        ConfirmDialog confirmDialog3 = new ConfirmDialog(((ShortRankFragment) headerBuilder.data).getActivity());
                        confirmDialog3.show();
                        confirmDialog3.listener = new MultiHolder(headerBuilder, confirmDialog3, shortVideo, 12);
                        confirmDialog3.setMessage("确定要删除吗");
                        confirmDialog3.setCancelText();
                        confirmDialog3.setConfirmText();
                    }
                }
                return false;
            case 3:
                // The callback comes from the VideoHolder's adapter payload rather than from the
                // owner itself. This is the one VideoInfo2-free path, and it has no debug-build
                // check.
                ItemActionHandler itemActionHandler = (ItemActionHandler) ((VideoHolder) owner).adapter.payload;
                if (itemActionHandler != null) {
                    VideoTaskItem videoTaskItem = (VideoTaskItem) item;
                    int i = OfflineTaskActivity.DEFAULT_MODE;
                    OfflineTaskActivity downloadingActivity = itemActionHandler.activity;
                    ConfirmDialog confirmDialog4 = new ConfirmDialog(downloadingActivity);
                    confirmDialog4.show();
                    confirmDialog4.listener = new MultiHolder(downloadingActivity, confirmDialog4, videoTaskItem, 11);
                    confirmDialog4.setMessage("确定要删除吗");
                    confirmDialog4.setCancelText();
                    confirmDialog4.setConfirmText();
                }
                // Returning true marks the long click as consumed, unlike every other kind.
                return true;
            default:
                // Reached for any kind other than 0 to 3; the dialog's context is the
                // SearchActivity in eventSender.context.
                EventSender eventSender = (EventSender) ((MultiTypeAdapter) owner).icons;
                if (eventSender != null) {
                    VideoInfo2 searchVideo = (VideoInfo2) item;
                    if (AppHelper.isDebugBuild()) {
                        ConfirmDialog confirmDialog5 = new ConfirmDialog((SearchActivity) eventSender.context);
                        confirmDialog5.show();
                        confirmDialog5.listener = new ProxyRequest(false, eventSender, confirmDialog5, searchVideo);
                        confirmDialog5.setMessage("确定要删除吗");
                        confirmDialog5.setCancelText();
                        confirmDialog5.setConfirmText();
                    }
                }
                return false;
        }
    }
}
