/*
 * Feeds a RecyclerView from one of five branches picked by the mode fixed at construction. Mode 0
 * shows the player's settings rows from parallel arrays of text, sub-text and icons. The other
 * modes show lists of VideoInfo2 entries: entry rows with category headers, numbered ranked cards,
 * numbered cover rows, or plain result cards. The four Object fields are shared by every mode and
 * cast to a different type in each, so the caller must fill them to match the mode before the list
 * is laid out. onCreateViewHolder builds the holder class that onBindViewHolder casts to for the
 * same mode, and binding attaches click and long-click listeners that hold the adapter, the entry
 * and its position.
 */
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
 * Any viewType other than 0 to 3 selects the plain-card branch in every switch below.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final int viewType;

    /**
     * In mode 0 the control view that supplies the context for inflating rows; in the list modes
     * the row click callback that DispatchClickListener reads.
     */
    public Object controlView;
    // Mode 0's icons; in the list modes the row long-click callback
    public Object icons;
    /**
     * The row data: a String[] of main texts in mode 0, otherwise a List<VideoInfo2> that may be
     * null and is only read, never changed, by this class.
     */
    public Object items;
    // Sub-texts in the settings mode, the host activity in every other mode
    public Object subtitles;

    /**
     * Settings-mode constructor: items must not be null, since its length sizes the sub-text
     * array, and icons needs at least as many entries as items or binding a later row throws
     * ArrayIndexOutOfBoundsException.
     */
    public MultiTypeAdapter(StyledPlayerControlView controlView, String[] items, Drawable[] icons) {
        this.viewType = 0;
        this.controlView = controlView;
        this.items = items;
        // Every sub-text starts null, so each row hides its sub-text until an entry of this array
        // is set.
        this.subtitles = new String[items.length];
        this.icons = icons;
    }

    /**
     * List-mode constructor: it leaves all four Object fields null, so the count is 0 until items
     * is assigned, and binding also needs subtitles set to the host activity.
     */
    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;

    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Mode 0 reads the array length directly, so items must be set there.
                return ((String[]) this.items).length;
            case 1:
                List<VideoInfo2> videoInfos = (List<VideoInfo2>) this.items;
                // A null list counts as empty in every list mode.
                return videoInfos == null ? 0 : videoInfos.size();
            case 2:
                List<VideoInfo2> videoInfoList = (List<VideoInfo2>) this.items;
                return videoInfoList == null ? 0 : videoInfoList.size();
            case 3:
                List<VideoInfo2> videoInfos2 = (List<VideoInfo2>) this.items;
                return videoInfos2 == null ? 0 : videoInfos2.size();
            default:
                List<VideoInfo2> videoInfos3 = (List<VideoInfo2>) this.items;
                return videoInfos3 == null ? 0 : videoInfos3.size();
        }
    }

    @Override
    public long getItemId(int i) {
        // Only mode 0 gives stable ids, using the position itself, e.g. row 2 gets id 2; other
        // modes fall back to RecyclerView.NO_ID.
        switch (this.viewType) {
            case 0:
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Modes 1 to 3 take the type from the entry's nativeItemType, and a missing list, a
        // missing entry or an out-of-range position gives type 0. Only mode 1's onCreateViewHolder
        // branches on this value; modes 2 and 3 build the same holder whatever it is.
        switch (this.viewType) {
            case 1:
                VideoInfo2 videoInfo2 = null;
                List<VideoInfo2> videoInfos = (List<VideoInfo2>) this.items;
                if (videoInfos != null && i < videoInfos.size()) {
                    videoInfo2 = (VideoInfo2) ((List) this.items).get(i);
                }
                if (videoInfo2 == null) {
                    return 0;
                }
                return videoInfo2.nativeItemType;
            case 2:
                VideoInfo2 videoInfo22 = null;
                List<VideoInfo2> videoInfoList = (List<VideoInfo2>) this.items;
                if (videoInfoList != null && i < videoInfoList.size()) {
                    videoInfo22 = (VideoInfo2) ((List) this.items).get(i);
                }
                if (videoInfo22 == null) {
                    return 0;
                }
                return videoInfo22.nativeItemType;
            case 3:
                VideoInfo2 videoInfo23 = null;
                List<VideoInfo2> videoInfos2 = (List<VideoInfo2>) this.items;
                if (videoInfos2 != null && i < videoInfos2.size()) {
                    videoInfo23 = (VideoInfo2) ((List) this.items).get(i);
                }
                if (videoInfo23 == null) {
                    return 0;
                }
                return videoInfo23.nativeItemType;
            default:
                // Mode 0 and the plain-card mode use the default type, 0.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each branch casts the holder to the class onCreateViewHolder made for the same mode.
        // Because holders are recycled, every optional view is set visible on one path and gone on
        // the other, so nothing left from a row bound earlier shows through.
        switch (this.viewType) {
            case 0:

                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) viewHolder;
                settingsViewHolder.mainText.setText(((String[]) this.items)[i]);
                String subtext = ((String[]) this.subtitles)[i];
                if (subtext == null) {
                    settingsViewHolder.subText.setVisibility(View.GONE);
                } else {
                    settingsViewHolder.subText.setText(subtext);
                    settingsViewHolder.subText.setVisibility(View.VISIBLE);
                }
                Drawable icon = ((Drawable[]) this.icons)[i];
                if (icon == null) {
                    settingsViewHolder.icon.setVisibility(View.GONE);
                    return;
                } else {
                    settingsViewHolder.icon.setImageDrawable(icon);
                    settingsViewHolder.icon.setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                VideoInfo2 videoInfo2 = null;
                List<VideoInfo2> videoInfos = (List<VideoInfo2>) this.items;
                // The bounds check makes a position past the list end bind nothing instead of
                // throwing.
                if (videoInfos != null && i < videoInfos.size()) {
                    videoInfo2 = (VideoInfo2) ((List) this.items).get(i);
                }
                // Type 0 is an entry row and type 1 a category header that shows only the name;
                // any other type returns without binding.
                if (videoInfo2 != null && videoInfo2.nativeItemType == 0) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                    // Review entries use the text-only layout and make no image request; others
                    // use the normal layout with cover, latest text and an optional tag.
                    if (videoInfo2.review) {
                        itemViewHolder.row.title2Text.setText(videoInfo2.name);
                        if (TextUtils.isEmpty(videoInfo2.latest)) {
                            itemViewHolder.row.desc2Text.setVisibility(View.GONE);
                        } else {
                            itemViewHolder.row.desc2Text.setText(videoInfo2.latest);
                            itemViewHolder.row.desc2Text.setVisibility(View.VISIBLE);
                        }
                        itemViewHolder.row.normalLayout.setVisibility(View.GONE);
                        itemViewHolder.row.reviewLayout.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.row.titleText.setText(videoInfo2.name);
                        if (TextUtils.isEmpty(videoInfo2.latest)) {
                            itemViewHolder.row.descText.setVisibility(View.GONE);
                        } else {
                            itemViewHolder.row.descText.setText(videoInfo2.latest);
                            itemViewHolder.row.descText.setVisibility(View.VISIBLE);
                        }
                        ImageRequest request = DownloadHolder.forName(videoInfo2.pic);
                        request.target = itemViewHolder.row.iconView;
                        // Corner radius and placeholder drawable, which is also shown on load
                        // failure, are set per mode: 8 here, 10 in the ranked and cover modes.
                        request.cornerRadius = 8.0F;
                        request.placeholderRes = R.drawable.jxz17;
                        request.errorRes = R.drawable.jxz17;
                        // The load is tied to the host activity kept in subtitles, so that field
                        // must hold a FragmentActivity in this mode.
                        request.load((FragmentActivity) this.subtitles);
                        itemViewHolder.row.normalLayout.setVisibility(View.VISIBLE);
                        itemViewHolder.row.reviewLayout.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(videoInfo2.tag)) {
                            itemViewHolder.row.tagText.setVisibility(View.GONE);
                        } else {
                            itemViewHolder.row.tagText.setVisibility(View.VISIBLE);
                            itemViewHolder.row.tagText.setText(videoInfo2.tag);
                        }
                    }
                    // Listeners are rebuilt on each bind so they capture the current entry and
                    // position, not those of the row the holder showed before.
                    itemViewHolder.itemView.setOnClickListener(new DispatchClickListener(this, videoInfo2, i, 3));
                    itemViewHolder.itemView.setOnLongClickListener(new DeleteLongClickListener(this, videoInfo2, i, 0));
                    return;
                } else if (videoInfo2 == null || videoInfo2.nativeItemType != 1) {
                    return;
                } else {
                    ((CategoryViewHolder) viewHolder).row.titleText.setText(videoInfo2.name);
                    return;
                }
            case 2:
                VideoInfo2 videoInfo22 = null;
                List<VideoInfo2> videoInfoList = (List<VideoInfo2>) this.items;
                if (videoInfoList != null && i < videoInfoList.size()) {
                    videoInfo22 = (VideoInfo2) ((List) this.items).get(i);
                }
                if (videoInfo22 != null) {
                    TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                    // The first three ranks get their own tag backgrounds and all later ranks
                    // share one; the label is the one-based rank, so position 0 shows 1 and
                    // position 7 shows 8.
                    switch (i) {
                        case 0:
                            titleViewHolder.binding.tagView.setBackgroundResource(R.drawable.vkcmsl);
                            break;
                        case 1:
                            titleViewHolder.binding.tagView.setBackgroundResource(R.drawable.fo0);
                            break;
                        case 2:
                            titleViewHolder.binding.tagView.setBackgroundResource(R.drawable.jirb13);
                            break;
                        default:
                            titleViewHolder.binding.tagView.setBackgroundResource(R.drawable.ppqk);
                            break;
                    }
                    titleViewHolder.binding.latestView.setText(String.valueOf(i + 1));
                    titleViewHolder.binding.typeView.setText(videoInfo22.name);
                    String text = null;
                    // The index line is the year text when the year is nonzero, the area alone
                    // when there is no year text, or both joined with " / "; with neither, text
                    // stays null and the view shows nothing.
                    if (videoInfo22.year != 0) {
                        text = android.support.v4.media.i_rmzp9_2.i_rp9zm(new StringBuilder(), videoInfo22.year, "");
                    }
                    if (!TextUtils.isEmpty(videoInfo22.area)) {
                        if (TextUtils.isEmpty(text)) {
                            text = android.support.v4.media.i_rmzp9_2.i_rp9mz(videoInfo22.area, "", new StringBuilder());
                        } else {
                            text = Encoder.encode(text).append(" / ").append(videoInfo22.area).toString();
                        }
                    }
                    titleViewHolder.binding.indexView.setText(text);
                    titleViewHolder.binding.nameView.setText(videoInfo22.latest);
                    // The actor line is hidden when the actor is empty, so the card shrinks
                    // instead of showing a blank line.
                    if (TextUtils.isEmpty(videoInfo22.actor)) {
                        titleViewHolder.binding.titleView.setVisibility(View.GONE);
                    } else {
                        titleViewHolder.binding.titleView.setText(videoInfo22.actor);
                        titleViewHolder.binding.titleView.setVisibility(View.VISIBLE);
                    }
                    titleViewHolder.binding.typeView.setText(videoInfo22.name);
                    // Review entries show a divider line in place of the cover and skip the image
                    // request.
                    if (videoInfo22.review) {
                        titleViewHolder.binding.coverView.setVisibility(View.GONE);
                        titleViewHolder.binding.lineView.setVisibility(View.VISIBLE);
                    } else {
                        titleViewHolder.binding.coverView.setVisibility(View.VISIBLE);
                        titleViewHolder.binding.lineView.setVisibility(View.GONE);
                        ImageRequest request = DownloadHolder.forName(videoInfo22.pic);
                        request.target = titleViewHolder.binding.coverView;
                        request.cornerRadius = 10.0F;
                        request.placeholderRes = R.drawable.bprdhi;
                        request.errorRes = R.drawable.bprdhi;
                        request.load((FragmentActivity) this.subtitles);
                    }
                    titleViewHolder.itemView.setOnClickListener(new DispatchClickListener(this, videoInfo22, i, 4));
                    titleViewHolder.itemView.setOnLongClickListener(new MultiDeleteLongClickListener(this, videoInfo22, i, 1));
                }
                return;
            case 3:
                VideoInfo2 videoInfo23 = null;
                List<VideoInfo2> videoInfos2 = (List<VideoInfo2>) this.items;
                if (videoInfos2 != null && i < videoInfos2.size()) {
                    videoInfo23 = (VideoInfo2) ((List) this.items).get(i);
                }
                if (videoInfo23 != null) {
                    ListHolder listHolder = (ListHolder) viewHolder;
                    // Same rank colouring and one-based numbering as mode 2, applied to the index
                    // layout here.
                    switch (i) {
                        case 0:
                            listHolder.binding.indexLayout.setBackgroundResource(R.drawable.vkcmsl);
                            break;
                        case 1:
                            listHolder.binding.indexLayout.setBackgroundResource(R.drawable.fo0);
                            break;
                        case 2:
                            listHolder.binding.indexLayout.setBackgroundResource(R.drawable.jirb13);
                            break;
                        default:
                            listHolder.binding.indexLayout.setBackgroundResource(R.drawable.ppqk);
                            break;
                    }
                    listHolder.binding.latestText.setText(String.valueOf(i + 1));
                    listHolder.binding.nameText.setText(videoInfo23.name);
                    listHolder.binding.tagText.setText(videoInfo23.latest);
                    if (videoInfo23.review) {
                        listHolder.binding.coverImage.setVisibility(View.GONE);
                        listHolder.binding.coverLayout.setVisibility(View.VISIBLE);
                    } else {
                        listHolder.binding.coverImage.setVisibility(View.VISIBLE);
                        listHolder.binding.coverLayout.setVisibility(View.GONE);
                        ImageRequest request = DownloadHolder.forName(videoInfo23.pic);
                        request.target = listHolder.binding.coverImage;
                        request.cornerRadius = 10.0F;
                        request.placeholderRes = R.drawable.bprdhi;
                        request.errorRes = R.drawable.bprdhi;
                        request.load((FragmentActivity) this.subtitles);
                    }
                    listHolder.binding.nameText.setText(videoInfo23.name);
                    listHolder.itemView.setOnClickListener(new DispatchClickListener(this, videoInfo23, i, 5));
                    listHolder.itemView.setOnLongClickListener(new MultiDeleteLongClickListener(this, videoInfo23, i, 2));
                }
                return;
            default:
                VideoInfo2 videoInfo24 = null;
                List<VideoInfo2> videoInfos3 = (List<VideoInfo2>) this.items;
                if (videoInfos3 != null && i < videoInfos3.size()) {
                    videoInfo24 = (VideoInfo2) ((List) this.items).get(i);
                }
                if (videoInfo24 != null) {
                    PlainHolder plainHolder = (PlainHolder) viewHolder;
                    // The name is parsed with Html.fromHtml, so markup in it is rendered rather
                    // than shown as text.
                    plainHolder.binding.dateView.setText(Html.fromHtml(videoInfo24.name));
                    String str = videoInfo24.actor;
                    // A missing actor leaves just the label string; the whole line is hidden when
                    // AppHelper.isShortPackage reports true.
                    if (str == null) {
                        str = "";
                    }
                    // In this mode the host must be a SearchActivity, or this cast throws
                    // ClassCastException.
                    Context context = (SearchActivity) this.subtitles;
                    plainHolder.binding.titleView.setText(context.getString(R.string.desc_actor) + str);
                    if (AppHelper.isShortPackage()) {
                        plainHolder.binding.titleView.setVisibility(View.GONE);
                    } else {
                        plainHolder.binding.titleView.setVisibility(View.VISIBLE);
                    }
                    String str2 = "";
                    // The count line starts from the class_a text when present and then takes
                    // latest; with both empty it stays blank.
                    if (!TextUtils.isEmpty(videoInfo24.class_a)) {
                        str2 = android.support.v4.media.i_rmzp9_2.i_rp9mz(videoInfo24.class_a, " ", new StringBuilder());
                    }
                    if (!TextUtils.isEmpty(videoInfo24.latest)) {
                        str2 = Encoder.encode(str2).append(videoInfo24.latest).toString();
                    }
                    plainHolder.binding.countView.setText(str2);
                    // Only a positive year is shown, so a year of 0 leaves the status text empty.
                    if (videoInfo24.year > 0) {
                        plainHolder.binding.statusView.setText(String.valueOf(videoInfo24.year));
                    } else {
                        plainHolder.binding.statusView.setText("");
                    }
                    if (TextUtils.isEmpty(videoInfo24.area)) {
                        plainHolder.binding.subtitleView.setText("");
                    } else {
                        plainHolder.binding.subtitleView.setText(videoInfo24.area);
                    }
                    if (videoInfo24.review) {
                        plainHolder.binding.iconView.setVisibility(View.GONE);
                        plainHolder.binding.dividerView.setVisibility(View.VISIBLE);
                    } else {
                        plainHolder.binding.iconView.setVisibility(View.VISIBLE);
                        plainHolder.binding.dividerView.setVisibility(View.GONE);
                        // This request sets only a placeholder, no error drawable, and loads
                        // against the SearchActivity context.
                        ImageRequest request = DownloadHolder.forName(videoInfo24.pic);
                        request.cornerRadius = 8.0F;
                        request.placeholderRes = R.drawable.jxz17;
                        request.target = plainHolder.binding.iconView;
                        request.load(context);
                    }
                    plainHolder.itemView.setOnClickListener(new DispatchClickListener(this, videoInfo24, i, 11));
                    plainHolder.itemView.setOnLongClickListener(new MultiDeleteLongClickListener(this, videoInfo24, i, 4));
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Holders are chosen by mode first, and in mode 1 by the view type from getItemViewType.
        // Each list holder gets its binding assigned right after construction because
        // onBindViewHolder reads it from there.
        switch (this.viewType) {
            case 0:
                // Settings rows inflate the player library's item layout with the control view's
                // context and no parent, and the holder keeps the control view.
                return new SettingsViewHolder((StyledPlayerControlView) this.controlView, LayoutInflater.from(((StyledPlayerControlView) this.controlView).getContext()).inflate(com.google.android.exoplayer2.ui.R.layout.exo_styled_settings_list_item, null));
            case 1:
                if (i == 0) {
                    ReviewItemBindingBase row = (ReviewItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vqht4, viewGroup, false);
                    ItemViewHolder itemViewHolder = new ItemViewHolder(row.getRoot());
                    itemViewHolder.row = row;
                    return itemViewHolder;
                } else if (i != 1) {
                    return null;
                } else {
                    TitleBaseBinding titleBaseBinding = (TitleBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.emfb, viewGroup, false);
                    CategoryViewHolder categoryViewHolder = new CategoryViewHolder(titleBaseBinding.getRoot());
                    categoryViewHolder.row = titleBaseBinding;
                    return categoryViewHolder;
                }
            case 2:
                // Modes 2, 3 and the default each have a single row layout, whatever the view
                // type.
                BaseVideoCardBinding baseVideoCardBinding = (BaseVideoCardBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.uc, viewGroup, false);
                TitleViewHolder baseViewHolder = new TitleViewHolder(baseVideoCardBinding.getRoot());
                baseViewHolder.binding = baseVideoCardBinding;
                return baseViewHolder;
            case 3:
                CoverItemBaseBinding coverItemBaseBinding = (CoverItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ovqg, viewGroup, false);
                ListHolder listHolder = new ListHolder(coverItemBaseBinding.getRoot());
                listHolder.binding = coverItemBaseBinding;
                return listHolder;
            default:
                BaseCardBinding baseCardBinding = (BaseCardBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ifzwbe, viewGroup, false);
                PlainHolder plainHolder = new PlainHolder(baseCardBinding.getRoot());
                plainHolder.binding = baseCardBinding;
                return plainHolder;
        }
    }
}
