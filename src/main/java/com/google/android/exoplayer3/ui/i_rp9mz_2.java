package com.google.android.exoplayer3.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.BaseStatusBinding;
import app.ui.list.ChapterHolder;
import app.ui.list.DispatchClickListener;
import yingshidaquan.non_market.R;
import z.ju.ma.model.ArticleModel;

/**
 * Episode list of the detail screens: i_rmpz9 holds the episodes (ArticleModel), i_rmz9p the
 * selected one, i_rm9zp the callback a tapped episode goes to. Built without a context (the short
 * drama feed) a tap is dispatched as kind 8, built with one (the video detail screen) as kind 10.
 */
public final class i_rp9mz_2 extends RecyclerView.Adapter {
    public List i_rmpz9;
    public int i_rmz9p;
    public Object i_rmp9z;
    public Object i_rm9zp;
    public final int clickKind;

    public i_rp9mz_2() {
        this.clickKind = 8;
    }

    public i_rp9mz_2(Context context) {
        this.i_rmp9z = context;
        this.clickKind = 10;
    }

    @Override
    public int getItemCount() {
        List list = this.i_rmpz9;
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseStatusBinding binding = (BaseStatusBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.tjfmb92, viewGroup, false);
        ChapterHolder holder = new ChapterHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArticleModel episode = (ArticleModel) this.i_rmpz9.get(position);
        ChapterHolder holder = (ChapterHolder) viewHolder;
        holder.binding.lineLabel.setText(episode.sort_desc);
        holder.binding.statusIcon.setVisibility(position == this.i_rmz9p ? 0 : 8);
        holder.itemView.setOnClickListener(new DispatchClickListener(this, episode, position, this.clickKind));
    }
}
