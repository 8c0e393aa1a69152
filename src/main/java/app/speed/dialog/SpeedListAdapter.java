/*
 * One RecyclerView adapter serves four lists, picked by kind: speed choices for a dialog (0),
 * episode entries (1), name rows (2), and, for any other value, a history list of section titles
 * and video or download rows. getItemCount, onCreateViewHolder and onBindViewHolder each switch on
 * kind, so for a given kind all three must agree on the item type and the holder class.
 * getItemCount reports zero rows when items is null, so nothing is bound until the list is set.
 * host holds the dialog or activity that some rows need for a context or for image loading.
 */
package app.speed.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer3.ui.PositionClickListener;
import com.google.android.exoplayer3.ui.i_rpz9m_2;

import app.action.VideoActionClickListener;

import app.download3.DownloadHolder;
import app.download3.ImageRequest;

import app.entity.NameHolder;

import app.net.AppHelper;

import app.ui.list.DispatchClickListener;
import app.ui.list.HeaderViewHolder;
import app.ui.list.SimpleHolder;
import app.ui.list.TaskViewHolder;
import app.ui.list.ControlHolder;

import app.ui.tasks.TaskRunnable;

import app.databinding.AbstractTextBinding;
import app.databinding.ItemBaseBinding;
import app.databinding.M3u8ItemBindingBase;
import app.databinding.SingleTextBinding;

import java.util.ArrayList;
import java.util.List;

import yingshidaquan.non_market.R;

import z.ju.ma.model.ArticleModel;
import z.ju.ma.model.HistoryRecord;
import app.ui.activity.TaskListActivity;

public final class SpeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Selects which list this adapter serves, and with it the layouts and holders used.
    public final int kind;
    /**
     * The owner that rows read: a SpeedDialog for kind 0, a TaskListActivity for the default kind,
     * and unused by kinds 1 and 2.
     */
    public Object host;

    /**
     * Row data, read per kind as String, ArticleModel, NameHolder or HistoryRecord entries.
     */
    public List items;

    /**
     * Builds the speed list. host must be the SpeedDialog, because each bound row reads its
     * context and its currentSpeed.
     */
    public SpeedListAdapter(SpeedDialog host, ArrayList speeds) {
        super();
        this.kind = 0;
        this.host = host;
        this.items = speeds;
    }

    /**
     * Leaves items and host null, so the list stays empty until setItems runs and host is
     * assigned.
     */
    public SpeedListAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows. Kind 0 and the default kind also cast items to
        // ArrayList, so items must be one.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            case 1:
                List list = this.items;
                if (list == null) {
                    return 0;
                }
                return list.size();
            case 2:
                List list2 = this.items;
                if (list2 == null) {
                    return 0;
                }
                return list2.size();
            default:
                ArrayList arrayList2 = (ArrayList) this.items;
                if (arrayList2 == null) {
                    return 0;
                }
                return arrayList2.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.kind) {
            case 3:
                ArrayList arrayList = (ArrayList) this.items;
                // Only kind 3 has two row types: 1 for a record flagged isTitle, and 0 otherwise,
                // including positions outside the list.
                return arrayList != null && i < arrayList.size() && ((HistoryRecord) ((ArrayList) this.items).get(i)).isTitle ? 1 : 0;
            default:
                // Every other kind uses a single row type, 0.
                return super.getItemViewType(i);
        }
    }

    public void setItems(List list) {
        // The list must be an ArrayList or null; any other List makes this cast throw.
        this.items = (ArrayList) list;
        // Posted to the main thread to run 500 ms later, so it runs after this method returns,
        // even when called on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 19), 500L);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder speedViewHolderBase, int p) {
        String string;
        NameHolder nameHolder;
        ArticleModel articleModel;
        switch (this.kind) {
            default:
                // item stays null for a position outside the list. A title row then shows empty
                // text instead of failing.
                HistoryRecord item = null;
                int type = getItemViewType(p);
                if (((ArrayList) this.items) != null && p < ((ArrayList) this.items).size() && p >= 0) {
                    item = (HistoryRecord) ((ArrayList) this.items).get(p);
                }
                if (type != 0) {
                    if (type == 1) {
                        SimpleHolder SectionHolder = (SimpleHolder) speedViewHolderBase;
                        AbstractTextBinding binding = SectionHolder.binding;
                        if (item == null) {
                            binding.titleText.setText("");
                        } else {
                            binding.titleText.setText(item.title);
                        }
                    }
                } else {
                    ControlHolder workHolder = (ControlHolder) speedViewHolderBase;
                    if (item != null) {
                        M3u8ItemBindingBase m3u8ItemBindingBase = workHolder.binding;
                        // Shows the record's count; for example, a count of 12 gives 共12个视频.
                        m3u8ItemBindingBase.statusText.setText("共" + item.count + "个视频");
                        boolean isDownloading = item.isDownloading;
                        ImageView imageView = m3u8ItemBindingBase.iconView;
                        TextView textView = m3u8ItemBindingBase.hjText;
                        View view = m3u8ItemBindingBase.countText;
                        ProgressBar progressBar = m3u8ItemBindingBase.progressBar;
                        TextView textView2 = m3u8ItemBindingBase.stateText;
                        View view2 = m3u8ItemBindingBase.linearLayout;
                        SpeedListAdapter speedListAdapter = workHolder.listener;
                        // Both branches set all three toggled views, so a recycled row never
                        // keeps the other state's visibility.
                        if (isDownloading) {
                            view.setVisibility(View.VISIBLE);
                            textView.setText(item.item.mName);
                            view2.setVisibility(View.VISIBLE);
                            view2.setOnClickListener(new androidx.appcompat.app.i_rmz9p_2(item, 15));
                            String taskStateText = AppHelper.getTaskStateText(item.item);
                            m3u8ItemBindingBase.titleText.setText(taskStateText);
                            // In task state 3 the status line shows the live speed. In any other
                            // state it repeats the state text already shown in titleText.
                            if (item.item.getTaskState() == 3) {
                                textView2.setText(item.item.getSpeedString());
                            } else {
                                textView2.setText(AppHelper.getTaskStateText(item.item));
                            }
                            // The percent is cast to int, which drops any fraction; for example,
                            // 42.7 shows as 42.
                            progressBar.setProgress((int) item.item.getPercent());
                            progressBar.setVisibility(View.VISIBLE);
                            DownloadHolder downloadHolder = DownloadHolder.getInstance();
                            String coverUrl = item.item.getCoverUrl();
                            ImageRequest coverRequest = DownloadHolder.forName(coverUrl);
                            coverRequest.target = imageView;
                            // This cast needs the holder's adapter host to be a TaskListActivity.
                            // The cover then loads into imageView.
                            coverRequest.load((TaskListActivity) speedListAdapter.host);
                        } else {
                            view.setVisibility(View.GONE);
                            // The size is divided by 1024 twice; for example, 5,242,880 bytes
                            // shows as 5M.
                            textView2.setText((item.size / 1024) / 1024 + "M");
                            textView.setText(item.title);
                            view2.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            DownloadHolder iconHolder = DownloadHolder.getInstance();
                            String str = item.icon;
                            ImageRequest iconRequest = DownloadHolder.forName(str);
                            iconRequest.target = imageView;
                            iconRequest.load((TaskListActivity) speedListAdapter.host);
                        }
                        // Set on the row's root in both states, so a tap anywhere on the row
                        // reaches the listener along with this record.
                        VideoActionClickListener clickListener = new VideoActionClickListener(workHolder, 2, item);
                        m3u8ItemBindingBase.getRoot().setOnClickListener(clickListener);
                    }
                }
                return;
            case 1:
                List list = this.items;
                // A position beyond the list binds nothing, and a recycled row keeps its old
                // content.
                if (list != null && p < list.size()) {
                    articleModel = (ArticleModel) list.get(p);
                } else {
                    articleModel = null;
                }
                if (articleModel != null) {
                    HeaderViewHolder HeaderViewHolder = (HeaderViewHolder) speedViewHolderBase;
                    String str2 = articleModel.sort_desc;
                    // Shows only the episode number, e.g. "第3集" becomes "3".
                    if (!TextUtils.isEmpty(str2) && str2.startsWith("第") && str2.endsWith("集")) {
                        str2 = str2.replace("第", "").replace("集", "");
                    }
                    HeaderViewHolder.binding.labelText.setText(str2);
                    boolean z = articleModel.isLoading;
                    ItemBaseBinding itemBaseBinding = HeaderViewHolder.binding;
                    // While loading, contentLayout shows and the icon hides. Otherwise the icon
                    // marks the selected entry and contentLayout stays hidden.
                    if (!z) {
                        boolean z2 = articleModel.isSelect;
                        if (z2) {
                            itemBaseBinding.contentLayout.setVisibility(View.GONE);
                            itemBaseBinding.iconView.setVisibility(View.VISIBLE);
                        } else {
                            itemBaseBinding.iconView.setVisibility(View.GONE);
                            itemBaseBinding.contentLayout.setVisibility(View.GONE);
                        }
                    } else {
                        itemBaseBinding.iconView.setVisibility(View.GONE);
                        itemBaseBinding.contentLayout.setVisibility(View.VISIBLE);
                    }
                    // The listener receives both the model and the position p it was bound at.
                    HeaderViewHolder.itemView.setOnClickListener(new DispatchClickListener(this, articleModel, p, 0));
                }
                return;
            case 2:
                List list2 = this.items;
                if (list2 != null && p < list2.size()) {
                    nameHolder = (NameHolder) this.items.get(p);
                } else {
                    nameHolder = null;
                }
                if (nameHolder != null) {
                    TaskViewHolder TaskViewHolder = (TaskViewHolder) speedViewHolderBase;
                    TaskViewHolder.row.textView.setText(nameHolder.name);
                    // Each row's listener carries its own NameHolder, not a position.
                    TaskViewHolder.itemView.setOnClickListener(new PositionClickListener(this, 3, nameHolder));
                }
                return;
            case 0:
                // The SpeedDialog's currentSpeed is the value each row is compared against to find
                // the chosen speed.
                SpeedDialog context = (SpeedDialog) this.host;
                try {
                    string = (String) ((ArrayList) this.items).get(p);
                    IconItemHolder IconItemHolder = (IconItemHolder) speedViewHolderBase;
                    // Both values are parsed as floats, so "1" and "1.0" count as the same speed.
                    // Text that does not parse throws to the outer catch, which leaves the row
                    // unbound.
                    float speed = Float.parseFloat(context.currentSpeed);
                    float parseFloat = Float.parseFloat(string);
                    // The label is the raw string with an x added; for example, "1.5" becomes
                    // 1.5x.
                    IconItemHolder.label.setText(string + "x");
                    ImageView imgChoice = IconItemHolder.icon;
                    TextView textView3 = IconItemHolder.label;
                    try {
                        // Only the matching speed gets the highlight color and a visible check
                        // mark. Every other row is reset to black with the check hidden, so a
                        // recycled row loses an old selection.
                        if (speed == parseFloat) {
                            textView3.setTextColor(androidx.core.content.ContextCompat.getColor(context.context, cn.dorrivio.av.R.color.av_speed_color));
                            imgChoice.setVisibility(View.VISIBLE);
                        } else {
                            textView3.setTextColor(androidx.core.content.ContextCompat.getColor(context.context, cn.dorrivio.av.R.color.black));
                            imgChoice.setVisibility(View.GONE);
                        }
                        // The listener is given the position, not the speed string.
                        speedViewHolderBase.itemView.setOnClickListener(new i_rpz9m_2(this, p, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // Speed rows inflate from the dialog's context, not the parent's, so host must
                // already be set.
                View speedView = LayoutInflater.from(((SpeedDialog) this.host).getContext()).inflate(cn.dorrivio.av.R.layout.av_item_dialog_speed_list2, viewGroup, false);
                IconItemHolder IconItemHolder = new IconItemHolder(speedView);
                // The two views are looked up once here and kept on the holder for every later
                // bind.
                IconItemHolder.label = (TextView) speedView.findViewById(cn.dorrivio.av.R.id.tv);
                IconItemHolder.icon = (ImageView) speedView.findViewById(cn.dorrivio.av.R.id.iv_check);
                return IconItemHolder;
            case 1:
                LayoutInflater headerInflater = LayoutInflater.from(viewGroup.getContext());
                int noIncludes = ItemBaseBinding.NONE;
                ItemBaseBinding binding2 = (ItemBaseBinding) DataBindingUtil.inflate(headerInflater, R.layout.npi, viewGroup, false);
                HeaderViewHolder HeaderViewHolder = new HeaderViewHolder(binding2.getRoot());
                HeaderViewHolder.binding = binding2;
                return HeaderViewHolder;
            case 2:
                LayoutInflater rowInflater = LayoutInflater.from(viewGroup.getContext());
                int version = SingleTextBinding.LOCAL_FIELD_COUNT;
                SingleTextBinding singleTextBinding = (SingleTextBinding) DataBindingUtil.inflate(rowInflater, R.layout.lmoo00, viewGroup, false);
                TaskViewHolder TaskViewHolder = new TaskViewHolder(singleTextBinding.getRoot());
                TaskViewHolder.row = singleTextBinding;
                return TaskViewHolder;
            default:
                // Any view type other than 0 or 1 returns a null holder.
                if (viewType != 0) {
                    RecyclerView.ViewHolder speedViewHolderBase = null;
                    if (viewType == 1) {
                        LayoutInflater sectionInflater = LayoutInflater.from(viewGroup.getContext());
                        int sectionIncludeId = AbstractTextBinding.includeId;
                        AbstractTextBinding aav_item_work2 = (AbstractTextBinding) DataBindingUtil.inflate(sectionInflater, R.layout.uglia, viewGroup, false);
                        SimpleHolder SectionHolder = new SimpleHolder(aav_item_work2.getRoot());
                        speedViewHolderBase = SectionHolder;
                        SectionHolder.binding = aav_item_work2;
                    }
                    return speedViewHolderBase;
                }
                LayoutInflater workInflater = LayoutInflater.from(viewGroup.getContext());
                int workIncludeId = M3u8ItemBindingBase.includeId;
                M3u8ItemBindingBase binding = (M3u8ItemBindingBase) DataBindingUtil.inflate(workInflater, R.layout.umhfq81, viewGroup, false);
                // The holder keeps this adapter; the bind step reads its host for image loading.
                return new ControlHolder(this, binding);
        }
    }

    /**
     * Builds the episode list. host stays null, which the kind 1 path never reads.
     */
    public SpeedListAdapter(List list) {
        this.kind = 1;
        this.items = list;
    }

}
