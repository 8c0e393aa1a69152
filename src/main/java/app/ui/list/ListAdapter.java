/*
 * Feeds a RecyclerView from one list whose element kind and row layouts depend on listType. Mode 0
 * shows strings as numbered ranking rows, mode 1 shows VideoInfo2 entries as text rows or ad
 * slots, and any other mode shows VideoInfo2 entries as movie cards or plain rows. getItemViewType
 * reads each entry's nativeItemType, onCreateViewHolder inflates the binding for that code, and
 * onBindViewHolder casts the holder back to the class it expects, so the three methods must agree
 * on the codes. A null list counts as empty, and a position past its end counts as a missing item.
 */
package app.ui.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdPlaceholderBinding;
import app.databinding.BaseSortBinding;
import app.databinding.MovieItemBaseBinding;
import app.databinding.PlainBinding;
import app.databinding.ReviewItemBindingBase;

import app.download3.DownloadHolder;
import app.download3.ImageRequest;

import app.net.AppHelper;

import java.util.ArrayList;
import java.util.List;

import yingshidaquan.non_market.R;

import z.ju.ma.model.VideoInfo2;

public final class ListAdapter extends RecyclerView.Adapter {
    /**
     * Cast to FragmentActivity whenever a row loads an image, so in modes 1 and 2 it must hold one
     * before those rows bind; mode 0 never reads it.
     */
    public Object activity;
    /**
     * Holds Strings in mode 0 and VideoInfo2 entries otherwise; mode 1 casts it to ArrayList, so
     * another List class fails there. A null value reads as an empty list.
     */
    public List items;
    public Object payload;
    // selects which of the three list layouts this adapter serves
    public final int listType;

    /**
     * Leaves activity and items null, so the list shows zero rows until the caller assigns items.
     */
    public ListAdapter(int listType) {
        this.listType = listType;
    }

    /**
     * Sets mode 1 with the activity already in place for image loads; items stays null, so the
     * list is empty until one is assigned.
     */
    public ListAdapter(FragmentActivity fragmentActivity) {
        this.listType = 1;
        this.activity = fragmentActivity;
        this.items = null;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, or 0 when items is null; they differ only in the
        // cast, and the mode 1 cast requires an ArrayList.
        switch (this.listType) {
            case 0:
                List list2 = this.items;
                if (list2 == null) {
                    return 0;
                }
                return list2.size();
            case 1:
                ArrayList list3 = (ArrayList) this.items;
                if (list3 == null) {
                    return 0;
                }
                return list3.size();
            default:
                List list4 = this.items;
                if (list4 == null) {
                    return 0;
                }
                return list4.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        VideoInfo2 videoInfo2;
        switch (this.listType) {
            case 0:
                // Mode 0 has a single row kind, so it keeps the adapter's default type, which
                // onCreateViewHolder does not read in that mode.
                return super.getItemViewType(i);
            case 1:
                ArrayList list = (ArrayList) this.items;
                if (list != null && i < list.size()) {
                    videoInfo2 = (VideoInfo2) ((ArrayList) this.items).get(i);
                } else {
                    videoInfo2 = null;
                }
                // A null entry or a position past the end maps to 0, the text-row code, rather
                // than throwing.
                if (videoInfo2 == null) {
                    return 0;
                }
                // In this mode onCreateViewHolder builds holders only for code 0 (text row) and
                // code 2 (ad slot).
                return videoInfo2.nativeItemType;
            case 2:
            default:
                List<?> list2 = this.items;
                if (list2 != null && i < list2.size()) {
                    videoInfo2 = (VideoInfo2) this.items.get(i);
                } else {
                    videoInfo2 = null;
                }
                if (videoInfo2 == null) {
                    return 0;
                }
                // Here the codes with holders are 0 (movie card) and 1 (plain row).
                return videoInfo2.nativeItemType;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.listType) {
            case 0: {
                List list = this.items;
                String str;
                if (list != null && i < list.size()) {
                    str = (String) this.items.get(i);
                } else {
                    str = null;
                }
                // A null string or a position past the end leaves the recycled row showing what it
                // had before.
                if (str != null) {
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    // the first three ranks get their own badge
                    if (i == 0) {
                        videoViewHolder.row.sortView.setBackgroundResource(R.drawable.wqxhi);
                    } else if (i == 1) {
                        videoViewHolder.row.sortView.setBackgroundResource(R.drawable.jylh);
                    } else if (i == 2) {
                        videoViewHolder.row.sortView.setBackgroundResource(R.drawable.sjo0nbf88);
                    } else {
                        videoViewHolder.row.sortView.setBackgroundResource(R.drawable.ynw);
                    }
                    // Shows a one-based rank, e.g. position 4 shows "5".
                    videoViewHolder.row.sortView.setText("" + (i + 1));
                    videoViewHolder.row.textView.setText(str);
                    videoViewHolder.itemView.setOnClickListener(new DispatchClickListener(this, str, i, 1));
                    // The long-press listener is attached only when AppHelper.isDebugBuild()
                    // returns true.
                    if (AppHelper.isDebugBuild()) {
                        videoViewHolder.itemView.setOnLongClickListener(new MultiDeleteLongClickListener(this, str, i, 0));
                    }
                }
                return;
            }
            case 1: {
                ArrayList list = (ArrayList) this.items;
                VideoInfo2 videoInfo2;
                if (list != null && i < list.size()) {
                    videoInfo2 = (VideoInfo2) ((ArrayList) this.items).get(i);
                } else {
                    videoInfo2 = null;
                }
                if (videoInfo2 != null) {
                    int nativeItemType = videoInfo2.nativeItemType;
                    // Code 0 builds a text row, code 2 hosts the entry's prebuilt native ad view,
                    // and any other code binds nothing.
                    if (nativeItemType != 0) {
                        if (nativeItemType == 2) {
                            PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                            // Clearing first keeps a recycled slot from still holding the ad of
                            // the entry it showed before.
                            playlistViewHolder.row.flAdPlaceholder.removeAllViews();
                            playlistViewHolder.row.flAdPlaceholder.addView(videoInfo2.maxNativeAdView);
                        }
                    } else {
                        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                        // The review flag picks which of two layouts inside the same binding is
                        // visible; the other is hidden so a recycled row never shows both.
                        if (!videoInfo2.review) {
                            folderViewHolder.row.titleText.setText(videoInfo2.name);
                            // TextUtils.isEmpty is true for null as well as "", so a missing
                            // latest line hides the text view instead of leaving a blank gap.
                            boolean empty = TextUtils.isEmpty(videoInfo2.latest);
                            ReviewItemBindingBase row = folderViewHolder.row;
                            if (empty) {
                                row.descText.setVisibility(View.GONE);
                            } else {
                                row.descText.setText(videoInfo2.latest);
                                row.descText.setVisibility(View.VISIBLE);
                            }
                            DownloadHolder.getInstance();
                            String pic = videoInfo2.pic;
                            // Builds an image request for the picture, drawn into the icon with a
                            // corner radius of 8.0 and one drawable used both as placeholder and
                            // error image; load casts activity, so it must be a FragmentActivity.
                            ImageRequest request = DownloadHolder.forName(pic);
                            request.target = row.iconView;
                            request.cornerRadius = 8.0F;
                            request.placeholderRes = R.drawable.jxz17;
                            request.errorRes = R.drawable.jxz17;
                            request.load((FragmentActivity) activity);
                            row.normalLayout.setVisibility(View.VISIBLE);
                            row.reviewLayout.setVisibility(View.GONE);
                        } else {
                            // Review entries load no image; only the name and latest text go into
                            // the second layout.
                            folderViewHolder.row.title2Text.setText(videoInfo2.name);
                            boolean empty = TextUtils.isEmpty(videoInfo2.latest);
                            ReviewItemBindingBase row = folderViewHolder.row;
                            if (empty) {
                                row.desc2Text.setVisibility(View.GONE);
                            } else {
                                row.desc2Text.setText(videoInfo2.latest);
                                row.desc2Text.setVisibility(View.VISIBLE);
                            }
                            row.normalLayout.setVisibility(View.GONE);
                            row.reviewLayout.setVisibility(View.VISIBLE);
                        }
                        // Both layouts share one click listener that carries the entry, its
                        // position and the code 2.
                        folderViewHolder.itemView.setOnClickListener(new DispatchClickListener(this, videoInfo2, i, 2));
                    }
                }
                return;
            }
            default: {
                List list = this.items;
                VideoInfo2 videoInfo2;
                if (list != null && i < list.size()) {
                    videoInfo2 = (VideoInfo2) this.items.get(i);
                } else {
                    videoInfo2 = null;
                }
                if (videoInfo2 != null) {
                    int nativeItemType = videoInfo2.nativeItemType;
                    if (nativeItemType != 0) {
                        // Plain rows get only a click listener, tagged 0 where card rows below are
                        // tagged 1.
                        if (nativeItemType == 1) {
                            ((EmptyViewHolder) holder).itemView.setOnClickListener(new ItemClickListener(this, videoInfo2, i, 0));
                        }
                    } else {
                        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                        contentViewHolder.binding.title.setText(videoInfo2.name);
                        MovieItemBaseBinding binding = contentViewHolder.binding;
                        // Prefixing an empty string turns the year into display text.
                        binding.tvYear.setText("" + videoInfo2.year);
                        binding.area.setText(videoInfo2.area);
                        binding.actor.setText(videoInfo2.actor);
                        binding.desc.setText(videoInfo2.content);
                        DownloadHolder.getInstance();
                        String pic = videoInfo2.pic;
                        // The cover gets the same 8.0 corner radius as mode 1 rows but no
                        // placeholder or error image.
                        ImageRequest request = DownloadHolder.forName(pic);
                        request.target = binding.cover;
                        request.cornerRadius = 8.0F;
                        request.load((FragmentActivity) activity);
                        contentViewHolder.itemView.setOnClickListener(new ItemClickListener(this, videoInfo2, i, 1));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.listType) {
            case 0:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                // Mode 0 inflates the ranking row for every view type; attachToParent is false
                // because RecyclerView attaches the row itself.
                BaseSortBinding baseSortBinding = (BaseSortBinding) DataBindingUtil.inflate(from, R.layout.rzzt, viewGroup, false);
                VideoViewHolder videoViewHolder = new VideoViewHolder(baseSortBinding.getRoot());
                videoViewHolder.row = baseSortBinding;
                return videoViewHolder;
            case 1:
                // Code 0 gets the text row and code 2 the ad container; any other code returns
                // null here.
                if (i != 0) {
                    if (i != 2) {
                        return null;
                    }
                    AdPlaceholderBinding adPlaceholderBinding = (AdPlaceholderBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.xoo00esy88, viewGroup, false);
                    PlaylistViewHolder playlistViewHolder = new PlaylistViewHolder(adPlaceholderBinding.getRoot());
                    playlistViewHolder.row = adPlaceholderBinding;
                    return playlistViewHolder;
                }
                ReviewItemBindingBase inflate = (ReviewItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vqht4, viewGroup, false);
                FolderViewHolder folderViewHolder = new FolderViewHolder(inflate.getRoot());
                folderViewHolder.row = inflate;
                return folderViewHolder;
            default:
                // Code 0 gets the movie card and code 1 the plain row, matching the codes read in
                // getItemViewType.
                if (i != 0) {
                    if (i != 1) {
                        return null;
                    }
                    PlainBinding inflate2 = (PlainBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ymlzn, viewGroup, false);
                    // The plain row keeps no binding reference, since binding it only sets a click
                    // listener on its root view.
                    return new EmptyViewHolder(inflate2.getRoot());
                }
                MovieItemBaseBinding inflate3 = (MovieItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.lhvwg, viewGroup, false);
                ContentViewHolder contentViewHolder = new ContentViewHolder(inflate3.getRoot());
                contentViewHolder.binding = inflate3;
                return contentViewHolder;
        }
    }
}
