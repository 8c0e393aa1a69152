/*
 * Applies a track picked in the player's track selection dialog: the picked renderer gets an
 * override for that track and is enabled, every other renderer in the holder's list loses its
 * overrides and is disabled, then the title is updated and the dialog closed. Kinds other than 0
 * do nothing.
 */
package com.google.android.exoplayer3.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.exoplayer3.source.TrackGroupArray;
import com.google.android.exoplayer3.trackselection.DefaultTrackSelector;
import com.google.android.gms.internal.ads._mpr9iz;

import java.util.HashMap;
import java.util.Map;

import app.ui.activity.DetailActivity2;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.FavoriteActivity;
import app.ui.activity.WebDetailActivity;
import app.widget.ItemMenuView;
import app.bridge.Bridge;
import app.holder.MultiHolder;
import app.util3.CommonUtils;
import app.multi.MultiDispatcher;
import app.entity.ListItem;
import app.entity.NameHolder;
import filter.ResultCallback;
import app.filter.SearchWebFragment;
import app.net.AppHelper;
import app.ui.list.BindingViewHolder;
import app.ui.list.VideoHolder;
import app.speed.dialog.SpeedListAdapter;
import util.PlayerUtil;
import web.UrlCodec;

/**
 * PositionClickListener's kind 0, moved here verbatim (out of the build, see README): ExoPlayer's
 * track selection row in StyledPlayerControlView, built on the control view's private members.
 */
final class PositionClickListenerRoles {
  public void onClick(View v) {
    switch (kind) {
      case 0:
        ToggleHolder holder = (ToggleHolder) target;
        TrackInfo loading = (TrackInfo) extra;
        _mpr9iz mappedTrackInfo = holder.mappedTrackInfo;
        // With no mapped track info or no track selector the click is ignored and the dialog stays
        // open.
        if (mappedTrackInfo == null) {
          return;
        }
        StyledPlayerControlView playerControlView = holder.controlView;
        DefaultTrackSelector trackSelector = playerControlView.trackSelector;
        if (trackSelector == null) {
          return;
        }
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        // The builder starts from the selector's current parameters, so renderers absent from
        // rendererIndices keep their settings.
        DefaultTrackSelector.ParametersBuilder builder =
            new DefaultTrackSelector.ParametersBuilder(parameters);
        int rendererCount = holder.rendererIndices.size();
        // With rendererIndices [1, 2] and loading.rendererIndex 2, renderer 1 is cleared and
        // disabled, and renderer 2 gets SelectionOverride(groupIndex, trackIndex) for its group
        // array and is enabled.
        for (int i = 0; i < rendererCount; i++) {
          int rendererIndex = holder.rendererIndices.get(i);
          if (rendererIndex == loading.rendererIndex) {
            TrackGroupArray groups = ((TrackGroupArray[]) mappedTrackInfo.i_rmp9z)[rendererIndex];
            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(
                    loading.groupIndex, loading.trackIndex);
            Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> rendererOverrides =
                builder.overrides.get(rendererIndex);
            if (rendererOverrides == null) {
              rendererOverrides = new HashMap<>();
              builder.overrides.put(rendererIndex, rendererOverrides);
            }
            // An equal override already stored for these groups is kept; a missing or different
            // one is replaced.
            if (!rendererOverrides.containsKey(groups)
                || !PlayerUtil.areEqual(rendererOverrides.get(groups), override)) {
              rendererOverrides.put(groups, override);
            }
            builder.setRendererDisabled(rendererIndex, false);
          } else {
            builder.clearSelectionOverrides(rendererIndex);
            builder.setRendererDisabled(rendererIndex, true);
          }
        }
        DefaultTrackSelector trackSelector2 = playerControlView.trackSelector;
        // The parameters are applied once, after the loop, so every renderer change takes effect
        // together.
        trackSelector2.setParameters(builder);
        holder.setTitle(loading.label);
        playerControlView.dialog.dismiss();
        break;
    }
  }
}
