/*
 * Holds one settings row's views, found by the player library's ids for main text, sub-text and
 * icon, which MultiTypeAdapter fills in mode 0. It also keeps the control view the row came from.
 * The click listener set in the constructor receives this holder, so it can reach both the control
 * view and the row.
 */
package com.google.android.exoplayer3.ui;

import android.view.View;

import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.i_rmzp9_2;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final StyledPlayerControlView controlView;
    public final TextView mainText;
    public final TextView subText;
    public final ImageView icon;

    public SettingsViewHolder(StyledPlayerControlView controlView, View itemView) {
        super(itemView);
        this.controlView = controlView;
        this.mainText = itemView.findViewById(R.id.exo_main_text);
        this.subText = itemView.findViewById(R.id.exo_sub_text);
        this.icon = itemView.findViewById(R.id.exo_icon);
        itemView.setOnClickListener(new i_rmzp9_2(this, 3));
    }
}
