/*
 * One adapter serves two lists, chosen by variant. Variant 0 binds VideoDetail history entries
 * into MediaHolder rows, and any other value binds VideoTaskItem downloads into VideoHolder rows.
 * The holders point back to this adapter, and binding reads from it the host activity (cast to
 * HistoryActivity or OfflineTaskActivity to load images) and the editable flag that shows or hides
 * checkboxes. Selection lives on each item's isSelect flag. Checkbox listeners write it, selectAll
 * and setAllChecked overwrite it for every item and redraw, and countSelected adds it up.
 */
package app.ui.list;

import android.view.View;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback4.ResultCallback;
import app.databinding.BaseCheckableItemBinding;
import app.databinding.FileItemBaseBinding;
import app.databinding.IncludeBaseBinding;
import app.download3.DownloadHolder;
import app.download3.ImageRequest;
import app.entity.VideoDetail;
import app.net.AppHelper;
import app.util.AppUtils;

import com.google.android.exoplayer3.ui.PositionClickListener;
import com.lanlato.downloader.model.VideoTaskItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import yingshidaquan.non_market.R;

import app.ui.activity.BaseActivity;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.HistoryActivity;

public final class VideoListAdapter extends RecyclerView.Adapter {
    // 0 lists watch history entries, any other value lists downloaded videos
    public final int variant;
    /**
     * Host screen; binding casts it to a concrete activity type, which must match the variant.
     */
    public BaseActivity activity;
    /**
     * When true, rows show a checkbox tied to the item's isSelect. A change shows up only at the
     * next bind, for example after notifyDataSetChanged.
     */
    public boolean editable;
    public ResultCallback formatter;
    /**
     * Untyped list that holds VideoDetail for variant 0 and VideoTaskItem otherwise; every cast
     * below depends on this.
     */
    public ArrayList items;
    public Object extra;
    public Object payload;

    /**
     * The variant is fixed for the adapter's life and drives every switch below: layouts, counts,
     * view types and binding.
     */
    public VideoListAdapter(int r1) {
        super();
        variant = r1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        switch (variant) {
            case 0:
                // For variant 0, view type 1 gets a blank include layout in a BlankViewHolder, and
                // any other type gets a checkable history row. Non-zero variants always get a
                // download row.
                if (i != 1) {
                    int stateIndex = BaseCheckableItemBinding.stateIndex;
                    BaseCheckableItemBinding baseCheckableItemBinding = (BaseCheckableItemBinding) DataBindingUtil.inflate(from,
                            R.layout.jo0pz, viewGroup, false);
                    return new MediaHolder(this, baseCheckableItemBinding);
                }
                int includeId = IncludeBaseBinding.includeId;
                ViewDataBinding inflate = (IncludeBaseBinding) DataBindingUtil.inflate(from, R.layout.noo00,
                        viewGroup, false);
                return new BlankViewHolder(inflate.getRoot());
            default:
                FileItemBaseBinding fileItemBaseBinding = (FileItemBaseBinding) DataBindingUtil.inflate(from,
                        R.layout.eyy66, viewGroup, false);
                return new VideoHolder(this, fileItemBaseBinding);
        }
    }

    /**
     * Casts items to VideoTaskItem, so it suits the download variant. It sets every flag and
     * redraws the whole list so visible checkboxes follow. A null list is a no-op.
     */
    public void selectAll(boolean z) {
        if (this.items == null) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            ((VideoTaskItem) this.items.get(i)).isSelect = z;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Both variants count rows the same way, and a null list gives 0.
        switch (variant) {
            case 0:
                ArrayList arrayList = this.items;
                return arrayList == null ? 0 : arrayList.size();
            default:
                ArrayList arrayList2 = this.items;
                return arrayList2 == null ? 0 : arrayList2.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Variant 0 reports type 0 for every row, which onCreateViewHolder turns into a checkable
        // history row; the getItemAt result is discarded.
        switch (variant) {
            case 0:
                getItemAt(i);
                return 0;
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * History counterpart of selectAll: it casts to VideoDetail, sets every flag and redraws. A
     * null list is a no-op.
     */
    public void setAllChecked(boolean z) {
        if (this.items == null) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            ((VideoDetail) this.items.get(i)).isSelect = z;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts VideoDetail items whose isSelect is set. For example, flags true, false, true give 2,
     * and a null list gives 0.
     */
    public int countSelected() {
        if (this.items == null) {
            return 0;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            if (((VideoDetail) this.items.get(i2)).isSelect) {
                i++;
            }
        }
        return i;
    }

    /**
     * Returns null rather than throwing for a negative or too-large index. items itself must be
     * non-null here.
     */
    public VideoDetail getItemAt(int i) {
        if (i >= 0 && i < this.items.size()) {
            return (VideoDetail) this.items.get(i);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        int i2;
        int i3;
        switch (variant) {
            case 0:
                // A null item (out-of-range position) returns without touching the row.
                VideoDetail itemAt = getItemAt(i);
                if (itemAt != null) {
                    MediaHolder mediaHolder = (MediaHolder) viewHolder;
                    BaseCheckableItemBinding baseCheckableItemBinding = mediaHolder.binding;
                    baseCheckableItemBinding.subtitleView.setText(itemAt.title);
                    // The label is "观看至" (watched up to), the formatted duration, then the whole
                    // percent. progress is a fraction that is truncated: 0.456 × 100 = 45.6
                    // becomes 45 and shows "(45%)".
                    baseCheckableItemBinding.timeView
                            .setText("观看至" + AppUtils.formatDuration(itemAt.duration) + "(" + ((int) (itemAt.progress * 100.0f)) + "%)");
                    // GONE, so this build drops the time line from the layout.
                    if (AppHelper.isShortPackage()) {
                        baseCheckableItemBinding.timeView.setVisibility(View.GONE);
                    }
                    // Date treats timestamp as epoch milliseconds, and the row shows it as
                    // year-month-day hour:minute.
                    baseCheckableItemBinding.titleView
                            .setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(itemAt.timestamp)));
                    // The image request comes from DownloadHolder.forName with the picture URL. It
                    // then gets its target, a corner radius of 8 and one drawable for both
                    // placeholder and error, and loads with the host cast to HistoryActivity.
                    DownloadHolder.getInstance();
                    String str = itemAt.pic;
                    ImageRequest imageRequest = DownloadHolder.forName(str);
                    imageRequest.target = baseCheckableItemBinding.thumbnailView;
                    imageRequest.cornerRadius = 8.0f;
                    i2 = R.drawable.jxz17;
                    imageRequest.placeholderRes = i2;
                    imageRequest.errorRes = i2;
                    imageRequest.load((HistoryActivity) mediaHolder.adapter.activity);
                    // In edit mode the listener is attached before setChecked. So when isSelect
                    // differs from the reused box's current state, the change passes through the
                    // listener built for this item.
                    if (mediaHolder.adapter.editable) {
                        baseCheckableItemBinding.checkBox.setVisibility(View.VISIBLE);
                        baseCheckableItemBinding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(mediaHolder,
                                itemAt, 1));
                        baseCheckableItemBinding.checkBox.setChecked(itemAt.isSelect);
                    } else {
                        baseCheckableItemBinding.checkBox.setVisibility(View.GONE);
                    }
                    // A row tap goes to DispatchClickListener with the holder, the item, the
                    // position and the constant 6.
                    baseCheckableItemBinding.getRoot().setOnClickListener(new DispatchClickListener(mediaHolder, itemAt, i, 6));
                    return;
                }
                return;
            default:
                // Download rows index items directly, so the position must be within the list.
                VideoTaskItem videoTaskItem = (VideoTaskItem) this.items.get(i);
                VideoHolder videoHolder = (VideoHolder) viewHolder;
                String coverUrl = videoTaskItem.getCoverUrl();
                // A non-empty local cover path takes priority over the cover URL.
                if (!TextUtils.isEmpty(videoTaskItem.mCoverPath)) {
                    coverUrl = videoTaskItem.mCoverPath;
                }
                DownloadHolder.getInstance();
                ImageRequest imageRequest2 = DownloadHolder.forName(coverUrl);
                FileItemBaseBinding fileItemBaseBinding = videoHolder.binding;
                imageRequest2.target = fileItemBaseBinding.imageView;
                i3 = R.drawable.ktslnu;
                imageRequest2.errorRes = i3;
                // A non-zero-variant adapter must be given an OfflineTaskActivity, or this cast
                // throws.
                imageRequest2.load((OfflineTaskActivity) videoHolder.adapter.activity);
                // By its code, sizeText shows the task name and titleText shows the formatted
                // download size.
                fileItemBaseBinding.sizeText.setText(videoTaskItem.mName);
                fileItemBaseBinding.titleText.setText(AppUtils.formatFileSize(videoTaskItem.getDownloadSize()));
                // Tap, long-press and the more button each get a listener carrying the holder, the
                // item and the position, told apart by the constants 9, 3 and 4.
                fileItemBaseBinding.getRoot().setOnClickListener(new DispatchClickListener(videoHolder, videoTaskItem, i, 9));
                fileItemBaseBinding.getRoot().setOnLongClickListener(new MultiDeleteLongClickListener(videoHolder, videoTaskItem,
                        i, 3));
                fileItemBaseBinding.moreImage.setOnClickListener(
                        new PositionClickListener(videoHolder, videoTaskItem, i, 4));
                if (videoHolder.adapter.editable) {
                    fileItemBaseBinding.checkBox.setVisibility(View.VISIBLE);
                    // Checking the box writes straight into the item's isSelect flag. The listener is
                    // attached before setChecked, so a recycled row's change reaches this item.
                    fileItemBaseBinding.checkBox.setOnCheckedChangeListener(new SelectionListener(videoTaskItem, 1));
                    fileItemBaseBinding.checkBox.setChecked(videoTaskItem.isSelect);
                    return;
                }
                // Outside edit mode the checkbox is hidden, so no selection can be changed from
                // this row.
                fileItemBaseBinding.checkBox.setVisibility(View.GONE);
                return;
        }
    }
}
