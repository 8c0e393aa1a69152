/*
 * Shows list items as checkable rows with an image, title and subtitle, and keeps a selected flag
 * on each item that a screen can set for all rows at once or count. The selectable field controls
 * whether checkboxes are shown. Toggling a checkbox writes the state through to the item and asks
 * the screen, via the presenter, to refresh its count. After replacing items or flipping
 * selectable, a notify call is needed for rows to redraw, and image loads are given the activity
 * field.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import yingshidaquan.non_market.R;

import app.bridge.Bridge;
import app.media.DownloadTaskHolder;
import app.databinding.CheckableItemBinding2;
import app.download3.DownloadHolder;
import app.download3.ImageRequest;
import app.entity.ListItem;
import com.google.android.exoplayer3.ui.PositionClickListener;
import app.ui.activity.FavoriteActivity;

/**
 * 可支持多选
 */
public final class SelectableAdapter extends RecyclerView.Adapter
{
    public Bridge channel;
    public DownloadTaskHolder presenter;
    public ArrayList<ListItem> items;
    public FavoriteActivity activity;
    /**
     * Read during each bind, so flipping it affects only rows bound afterwards; a full notify is
     * needed to show or hide every checkbox.
     */
    public boolean selectable = false;

    @Override
    public final int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    /**
     * Marks every item, then re-binds all rows because each checkbox takes its state from
     * item.selected.
     */
    public final void setAllSelected(boolean checked)
    {
        if (items == null)
        {
            return;
        }
        for (int i = 0; i < items.size(); ++i)
        {
            items.get(i).selected = checked;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts items whose selected flag is set, e.g. 3 of 5 gives 3; a null or empty list gives 0.
     */
    public final int getSelectedCount()
    {
        int count = 0;
        if (items == null)
        {
            return count;
        }
        for (int i = 0; i < items.size(); ++i)
        {
            if (items.get(i).selected)
            {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CheckableItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.bh, parent, false);
        return new BindingViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // Out-of-range positions give no item and leave the row as it was. When items is null,
        // getItemCount returns 0, so no bind reaches this line.
        ListItem item = position >= 0 && position < items.size() ? items.get(position) : null;
        if (item == null)
        {
            return;
        }
        BindingViewHolder self = (BindingViewHolder) holder;
        CheckableItemBinding2 binding = self.binding;
        binding.subtitleText.setText(item.subtitle);
        binding.titleText.setText(item.prefix + item.suffix);
        ImageRequest request = DownloadHolder.forName(item.url);
        request.target = binding.imageView;
        request.cornerRadius = 8.0f;
        // The same drawable serves as the placeholder while loading and as the fallback when the
        // load fails.
        request.placeholderRes = R.drawable.jxz17;
        request.errorRes = R.drawable.jxz17;
        request.load(self.adapter.activity);
        if (self.adapter.selectable)
        {
            binding.checkBox.setVisibility(View.VISIBLE);
            // The listener is attached before setChecked. Restoring a recycled row's state can
            // therefore run it, which writes the same value back to the item and refreshes the
            // count.
            binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(self, item, 0));
            binding.checkBox.setChecked(item.selected);
        }
        else
        {
            // Hiding changes only visibility; the checkbox keeps whatever listener and checked
            // state earlier binds gave it.
            binding.checkBox.setVisibility(View.GONE);
        }
        // Row taps are handled apart from the checkbox, by a listener given the holder, item,
        // position and kind 2.
        binding.getRoot().setOnClickListener(new PositionClickListener(self, item, position, 2));
    }
}
