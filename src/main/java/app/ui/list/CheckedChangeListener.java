/*
 * Reacts to a row checkbox being toggled by copying the new checked state onto the row's data
 * item, then asking the owning screen to refresh its selection count. The int kind decides which
 * holder, item and screen types the two stored objects are cast to. If kind and objects don't
 * match, a ClassCastException is thrown when the box is toggled. The screen is reached through an
 * object held by the adapter, and the count refresh is skipped when that object is null.
 */
package app.ui.list;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.entity.ListItem;
import app.entity.VideoDetail;
import app.media.DownloadTaskHolder;
import app.ui.activity.FavoriteActivity;
import app.ui.activity.HistoryActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final RecyclerView.ViewHolder holder;
    public final Object target;
    public final int kind;

    public CheckedChangeListener(RecyclerView.ViewHolder holder, Object target, int kind)
    {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    final public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Kind 0 expects a BindingViewHolder and a ListItem; every other kind expects a
        // MediaHolder and a VideoDetail.
        switch (kind)
        {
            case 0:
            {
                BindingViewHolder self = (BindingViewHolder) holder;
                ListItem item = (ListItem) target;
                // The flag is set before the count refresh, so a count taken from the items'
                // selected flags, as getSelectedCount does, already includes this toggle.
                item.selected = isChecked;
                DownloadTaskHolder presenter = self.adapter.presenter;
                if (presenter != null)
                {
                    ((FavoriteActivity) presenter.mTarget).updateCount();
                }
                break;
            }
            default:
                MediaHolder mediaHolder = (MediaHolder) holder;
                VideoDetail item = (VideoDetail) target;
                item.isSelect = isChecked;
                // Here the screen holder is reached through the adapter's untyped payload field,
                // hence the cast, while kind 0 reads a field that is already typed.
                DownloadTaskHolder adapter = (DownloadTaskHolder) mediaHolder.adapter.payload;
                if (adapter != null)
                {
                    ((HistoryActivity) adapter.mTarget).updateCount();
                }
                break;
        }
    }
}
