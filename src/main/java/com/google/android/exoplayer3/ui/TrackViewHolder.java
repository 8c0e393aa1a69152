/*
 * Row holder for track lists that looks up the text view and the check mark view once, at
 * construction, so that binding code such as TrackAdapter can set them directly.
 */
package com.google.android.exoplayer3.ui;

import android.view.View;

import com.google.android.exoplayer2.ui.R;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.R;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View checkView;

    public TrackViewHolder(View itemView) {
      super(itemView);
      // Each field is null if the inflated row has no view with that id.
      textView = itemView.findViewById(R.id.exo_text);
      checkView = itemView.findViewById(R.id.exo_check);
    }

  }
