/*
 * Routes a row click to a callback held by the owning adapter or holder, with the int kind
 * choosing both the owner's type and which callback field to read. Most kinds cast the stored item
 * to the model the callback expects and call accept(position, item), and do nothing when that
 * field is null. Kinds 6 and 9 first check the adapter's editable flag; in edit mode a click flips
 * the row checkbox, which also fires any checked-change listener on it. If kind and objects don't
 * match, the casts throw ClassCastException on click.
 */
package app.ui.list;

import android.view.View;

import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.exoplayer3.ui.MultiTypeAdapter;
import com.google.android.exoplayer3.ui.i_rp9mz_2;

import app.action.DetailCallback;
import app.action.ItemActionHandler;
import app.action.ItemSelectCallback;
import app.action.OpenResultCallback;
import app.action.PermissionCallback;
import app.callback4.ResultCallback;
import app.entity.VideoDetail;
import app.filter.ShortVideoItemClickListener;
import app.filter.VideoItemClickListener;
import app.filter.VideoOpener;
import app.speed.dialog.SpeedListAdapter;
import z.ju.ma.model.ArticleModel;
import z.ju.ma.model.VideoInfo2;

public final class DispatchClickListener implements View.OnClickListener
{
    public final Object owner;
    public final Object item;
    public final int position;
    public final int kind;

    public DispatchClickListener(Object owner, Object item, int position, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    final public void onClick(View v)
    {
        // Kinds 0 to 10 are handled explicitly; any other value, including a negative one, falls
        // to the default branch, which treats the owner as a MultiTypeAdapter.
        switch (kind)
        {
            case 0:
                // The callback is fetched at click time rather than at construction, so a host set
                // or cleared after the listener was attached is honoured.
                ResultCallback callback = (ResultCallback) ((SpeedListAdapter) owner).host;
                if (callback != null)
                {
                    ArticleModel article = (ArticleModel) item;
                    callback.accept(position, article);
                }
                break;
            case 1:
                ListAdapter self = (ListAdapter) owner;
                ItemSelectCallback selectCallback = (ItemSelectCallback) self.activity;
                if (selectCallback != null)
                {
                    String name = (String) item;
                    selectCallback.accept(position, name);
                }
                break;
            case 2:
                ResultCallback resultCallback = (ResultCallback) ((ListAdapter) owner).payload;
                if (resultCallback != null)
                {
                    VideoInfo2 videoInfo = (VideoInfo2) item;
                    resultCallback.accept(position, videoInfo);
                }
                break;
            case 3:
                VideoOpener opener = (VideoOpener) ((MultiTypeAdapter) owner).controlView;
                if (opener != null)
                {
                    VideoInfo2 videoInfo = (VideoInfo2) item;
                    opener.accept(position, videoInfo);
                }
                break;
            case 4:
                ShortVideoItemClickListener itemClickListener = (ShortVideoItemClickListener) ((MultiTypeAdapter) owner).controlView;
                if (itemClickListener != null)
                {
                    VideoInfo2 videoInfo = (VideoInfo2) item;
                    itemClickListener.accept(position, videoInfo);
                }
                break;
            case 5:
                VideoItemClickListener clickListener = (VideoItemClickListener) ((MultiTypeAdapter) owner).controlView;
                if (clickListener != null)
                {
                    VideoInfo2 videoInfo = (VideoInfo2) item;
                    clickListener.accept(position, videoInfo);
                }
                break;
            case 6:
                MediaHolder holder = (MediaHolder) owner;
                VideoListAdapter state = holder.adapter;
                // In edit mode the click only toggles selection and never opens the item; outside
                // edit mode it opens the detail through the formatter callback.
                if (state.editable)
                {
                    // The current state is read and inverted, so repeated clicks alternate between
                    // selected and unselected.
                    boolean flag = holder.binding.checkBox.isChecked();
                    holder.binding.checkBox.setChecked(!flag);
                }
                else
                {
                    OpenResultCallback openActivity = (OpenResultCallback) state.formatter;
                    if (openActivity != null)
                    {
                        VideoDetail videoDetail = (VideoDetail) item;
                        openActivity.accept(position, videoDetail);
                    }
                }
                break;
            case 7:
                ResultCallback presenter = ((UpdateAdapter) owner).presenter;
                if (presenter != null)
                {
                    VideoInfo2.UrlDTO url = (VideoInfo2.UrlDTO) item;
                    presenter.accept(position, url);
                }
                break;
            case 8:
                DetailCallback callback2 = (DetailCallback) ((i_rp9mz_2) owner).i_rm9zp;
                if (callback2 != null)
                {
                    ArticleModel article = (ArticleModel) item;
                    callback2.accept(position, article);
                }
                break;
            case 9:
                VideoHolder videoHolder = (VideoHolder) owner;
                VideoListAdapter adapter = videoHolder.adapter;
                // Unlike kind 6, edit mode here does not stop the handler: the checkbox is toggled
                // and the handler still receives the task item.
                if (adapter.editable)
                {
                    boolean flag = videoHolder.binding.checkBox.isChecked();
                    videoHolder.binding.checkBox.setChecked(!flag);
                }
                ItemActionHandler handler = (ItemActionHandler) adapter.payload;
                if (handler != null)
                {
                    VideoTaskItem taskItem = (VideoTaskItem) item;
                    handler.accept(position, taskItem);
                }
                break;
            case 10:
                // Kinds 8 and 10 read the same owner field but cast it to different callback
                // types, so the owner must hold the callback that matches the kind in use.
                PermissionCallback hoder = (PermissionCallback) ((i_rp9mz_2) owner).i_rm9zp;
                if (hoder != null)
                {
                    ArticleModel article = (ArticleModel) item;
                    hoder.accept(position, article);
                }
                break;
            default:
                ItemSelectCallback callback4 = (ItemSelectCallback) ((MultiTypeAdapter) owner).controlView;
                if (callback4 != null)
                {
                    VideoInfo2 info2 = (VideoInfo2) item;
                    callback4.accept(position, info2);
                }
                break;
        }
    }
}
