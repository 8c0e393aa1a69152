package com.google.android.exoplayer3.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import app.ui.list.CategoryViewHolder;
import app.ui.list.DeleteLongClickListener;
import app.ui.list.DispatchClickListener;
import app.ui.list.ItemViewHolder;
import app.ui.list.ListHolder;
import app.ui.list.MultiDeleteLongClickListener;
import app.ui.list.PlainHolder;
import app.ui.list.TitleViewHolder;
import app.databinding.BaseCardBinding;
import app.databinding.BaseVideoCardBinding;
import app.databinding.CoverItemBaseBinding;
import app.databinding.ReviewItemBindingBase;
import app.databinding.TitleBaseBinding;
import app.net.AppHelper;
import app.download3.DownloadHolder;
import app.download3.ImageRequest;
import writerThread.Encoder;

import java.util.List;

import yingshidaquan.non_market.R;

import z.ju.ma.model.VideoInfo2;
import app.ui.activity.SearchActivity;

/**
 * MultiTypeAdapter's view type 0, moved here verbatim (out of the build, see README): ExoPlayer's
 * settings list in StyledPlayerControlView, whose SettingsViewHolder reaches the control view's
 * private members. The branches below are the type-0 cases of onBindViewHolder and
 * onCreateViewHolder.
 */
final class MultiTypeAdapterRoles {
    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:

                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) viewHolder;
                settingsViewHolder.mainText.setText(((String[]) this.items)[i]);
                String subtext = ((String[]) this.subtitles)[i];
                // A null sub text hides the line, so entries stay null until there is something to
                // show.
                if (subtext == null) {
                    settingsViewHolder.subText.setVisibility(View.GONE);
                } else {
                    settingsViewHolder.subText.setText(subtext);
                }
                // A null drawable hides the icon, so the text keeps its place without an empty
                // image.
                Drawable icon = ((Drawable[]) this.icons)[i];
                if (icon == null) {
                    settingsViewHolder.icon.setVisibility(View.GONE);
                    return;
                } else {
                    settingsViewHolder.icon.setImageDrawable(icon);
                    return;
                }
        }
    }

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Inflated with no parent, so the item layout's root layout params are not
                // applied.
                return new SettingsViewHolder((StyledPlayerControlView) this.controlView, LayoutInflater.from(((StyledPlayerControlView) this.controlView).getContext()).inflate(com.google.android.exoplayer2.ui.R.layout.exo_styled_settings_list_item, null));
        }
        return null;
    }
}
