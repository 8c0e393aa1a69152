/*
 * Binds the track list of a StyledPlayerControlView, where row 0 is a "none" option and each later
 * row shows one TrackInfo from items. The none row's check mark is visible only while no item is
 * selected, and tapping that row calls onNoneOptionClicked.
 */
package com.google.android.exoplayer3.ui;

import android.view.View;

import com.google.android.exoplayer2.ui.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TrackAdapter extends ToggleHolder {
    public final StyledPlayerControlView playerControlView;

    public TrackAdapter(StyledPlayerControlView v) {
      super(v);
      playerControlView = v;
    }

    @Override
    public final void setTitle(String title) {
      // not used by this adapter
    }

    @Override
    public final void bindNoneItem(TrackViewHolder holder) {
      holder.textView.setText(R.string.exo_track_selection_none);
      int visibility = View.VISIBLE;
      // Any selected item hides the none check, while an empty items list leaves it visible.
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).selected) {
          visibility = View.INVISIBLE;
          break;
        }
      }
      holder.checkView.setVisibility(visibility);
      holder.itemView.setOnClickListener(v -> TrackAdapter.this.onNoneOptionClicked(v));
    }

    @Override
    public final void bindItem(TrackViewHolder holder, int position) {
      super.bindItem(holder, position);
      // Row 0 is the none option and gets only the base binding here. Later rows are offset by
      // one, so position 3 reads items.get(2).
      if (position > 0) {
        TrackInfo info = items.get(position - 1);
        holder.checkView.setVisibility(info.selected ? View.VISIBLE : View.INVISIBLE);
      }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The holder must be a TrackViewHolder, or the cast fails.
      bindItem((TrackViewHolder) holder, position);
    }
  }
