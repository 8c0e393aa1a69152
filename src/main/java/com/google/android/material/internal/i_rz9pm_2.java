package com.google.android.material.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.ArrayList;

import app.action.VideoActionClickListener;
import app.databinding.DownloadItemBinding;
import app.download3.DownloadHolder;
import app.download3.ImageRequest;
import app.net.AppHelper;
import app.ui.activity.DownloadManageActivity;
import app.ui.list.DeleteLongClickListener;
import app.ui.list.SelectionListener;
import app.ui.list.ToggleHolder;
import callback.DeleteListener;
import yingshidaquan.non_market.R;

/**
 * The app's list of downloading tasks (DownloadManageActivity): one row per task with its cover,
 * name, state and progress. A click starts or pauses the task, a long click offers to delete it,
 * and in edit mode each row shows a checkbox.
 */
public final class i_rz9pm_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The screen. */
    public DownloadManageActivity i_rmp9z;
    /** The tasks shown. */
    public ArrayList i_rmz9p;
    /** The screen's delete handler, the rows' host. */
    public DeleteListener i_rm9zp;
    /** Edit mode: rows show their checkbox. */
    public boolean i_rmpz9;

    /** Marks every task selected or not and redraws the rows. */
    public final void i_rmz9p(boolean selected) {
        if (this.i_rmz9p == null) {
            return;
        }
        for (int i = 0; i < this.i_rmz9p.size(); i++) {
            ((VideoTaskItem) this.i_rmz9p.get(i)).isSelect = selected;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.i_rmz9p == null ? 0 : this.i_rmz9p.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_task_item, parent, false);
        return new ToggleHolder(this, new DownloadItemBinding(view));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ToggleHolder holder = (ToggleHolder) viewHolder;
        VideoTaskItem item = (VideoTaskItem) this.i_rmz9p.get(position);
        holder.binding.titleView.setText(item.mName);
        holder.binding.stateView.setText(AppHelper.getTaskStateText(item));
        holder.binding.progressBar.setProgress((int) item.getPercent());
        holder.binding.statusIconView.setImageResource(item.isRunningTask() ? R.drawable.zo0 : R.drawable.zd);
        ImageRequest request = DownloadHolder.forName(item.getCoverUrl());
        request.target = holder.binding.itemIconView;
        request.placeholderRes = R.drawable.jxz17;
        request.errorRes = R.drawable.jxz17;
        request.load(this.i_rmp9z);
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        if (this.i_rmpz9) {
            holder.binding.checkBox.setVisibility(View.VISIBLE);
            holder.binding.checkBox.setChecked(item.isSelect);
            holder.binding.checkBox.setOnCheckedChangeListener(new SelectionListener(item, 0));
        } else {
            holder.binding.checkBox.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new VideoActionClickListener(holder, item, 0));
        holder.itemView.setOnLongClickListener(new DeleteLongClickListener(holder, item, position, 1));
    }
}
