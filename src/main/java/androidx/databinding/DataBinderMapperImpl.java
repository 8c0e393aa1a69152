/*
 * Serves data-binding lookups from two tables that the static initializer fills once through add
 * and that are only read afterwards. One table maps a layout id to a factory, the other maps a
 * root tag to a layout id. getDataBinder finds the factory by layout id and runs it on the
 * inflated root; getLayoutId turns a root's tag back into its id. Most factories call map, which
 * walks the view tree into a slot array using the binding's id table, and then cast chosen slots
 * into the binding's constructor.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;
import com.lanlato.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yc.video.player.VideoPlayer;

import java.util.HashMap;
import java.util.Map;

import app.databinding.*;
import yingshidaquan.non_market.R;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}; the
 * data-binding annotation processor normally generates it. Maps each layout (by its id and its
 * "layout/NAME_0" root tag) to the app's hand-written binding class in app.databinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Makes the binding of one layout from its inflated root view. */
    interface Factory {
        /**
         * Receives the root view that the caller has already inflated and returns the binding
         * built over it; a constructor reference such as MainNavBinding::new fits when the binding
         * has a constructor that takes just that view.
         */
        ViewDataBinding create(View root);
    }

    /**
     * Layout resource id to the factory for its binding; getDataBinder reads it and gets null for
     * an id that was never added.
     */
    private static final Map<Integer, Factory> BINDINGS = new HashMap<>();
    /**
     * Root tag to layout resource id, keyed the way add builds the tag; getLayoutId reads it and
     * turns a missing tag into 0.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    // One line per layout in src/main/res/layout that has a binding class in the build.
    static {
        // Each entry names one layout twice, as its resource id and as its file name. The name
        // only feeds the tag table, so a name that differs from the layout file would break
        // getLayoutId while getDataBinder still works. A binding that needs only the root uses a
        // constructor reference; the others go through a lambda or a factory method below.
        add(R.layout.ag, "ag", MainNavBinding::new);
        add(R.layout.activity_update, "activity_update", app.databinding.UpdateActivityBinding::new);
        add(R.layout.oo0txa67, "oo0txa67", DataBinderMapperImpl::watchLayout);
        add(R.layout.qoo00hwul70, "qoo00hwul70", DataBinderMapperImpl::taskManage);
        add(R.layout.sdxjd22, "sdxjd22", DataBinderMapperImpl::movieDetail);
        add(R.layout.pja15, "pja15", DataBinderMapperImpl::videoFrame);
        add(R.layout.uoo00gn, "uoo00gn", DataBinderMapperImpl::playerDetail);
        add(R.layout.qeaa, "qeaa", DataBinderMapperImpl::playerStart);
        add(R.layout.vo, "vo", DataBinderMapperImpl::videoEditForm);
        add(R.layout.hruism, "hruism", ViewPagerBinding::new);
        add(R.layout.uo0xee81, "uo0xee81", DataBinderMapperImpl::deleteList);
        add(R.layout.o0jfd31, "o0jfd31", DataBinderMapperImpl::editForm);
        add(R.layout.svpgei28, "svpgei28", DataBinderMapperImpl::clearCache);
        add(R.layout.uyoo00ngz, "uyoo00ngz", DataBinderMapperImpl::taskList);
        add(R.layout.csrmoo00g, "csrmoo00g", PlaySourceSettingsBinding::new);
        add(R.layout.oo0cyoo00, "oo0cyoo00", DataBinderMapperImpl::homeFragment);
        add(R.layout.oo00muign, "oo00muign", DataBinderMapperImpl::search3);
        add(R.layout.plna, "plna", DataBinderMapperImpl::videoDetail2);
        add(R.layout.jsbs26, "jsbs26", ListFragmentBinding::new);
        add(R.layout.wo0ioo0024, "wo0ioo0024", DataBinderMapperImpl::refreshList);
        add(R.layout.sgzkn, "sgzkn", DataBinderMapperImpl::refreshList2);
        add(R.layout.tdxuz, "tdxuz", DataBinderMapperImpl::tabs);
        add(R.layout.nee55, "nee55", DataBinderMapperImpl::rankPager);
        add(R.layout.o0vkbl, "o0vkbl", DataBinderMapperImpl::homeTab);
        add(R.layout.px, "px", DataBinderMapperImpl::settings);
        add(R.layout.edfhb, "edfhb", TournamentBinding2::new);
        add(R.layout.wicg53, "wicg53", DataBinderMapperImpl::textView);
        add(R.layout.jo0pz, "jo0pz", CheckableItemBinding::new);
        add(R.layout.eyy66, "eyy66", FileItemBinding::new);
        add(R.layout.tjfmb92, "tjfmb92", DataBinderMapperImpl::statusItem);
        add(R.layout.bh, "bh", CardItemBinding::new);
        add(R.layout.rzzt, "rzzt", DataBinderMapperImpl::sort);
        // The root is passed twice, once as the root and once cast to FrameLayout, so the
        // xoo00esy88 layout's root element has to be a FrameLayout or making the binding throws
        // ClassCastException.
        add(R.layout.xoo00esy88, "xoo00esy88", root -> new AdPlaceholderBinding(null, root, (FrameLayout) root));
        add(R.layout.vqht4, "vqht4", DataBinderMapperImpl::reviewItem);
        // ymlzn here and noo00 below both use a lambda that passes 0 and null around the root, the
        // same argument shape for TitleBinding and IncludeBinding.
        add(R.layout.ymlzn, "ymlzn", root -> new TitleBinding(0, root, null));
        add(R.layout.lhvwg, "lhvwg", DataBinderMapperImpl::movieItem);
        add(R.layout.npi, "npi", DataBinderMapperImpl::downloadItem2);
        add(R.layout.lmoo00, "lmoo00", BookmarkBinding::new);
        add(R.layout.uglia, "uglia", DataBinderMapperImpl::titleText);
        add(R.layout.umhfq81, "umhfq81", DataBinderMapperImpl::m3u8Item);
        add(R.layout.emfb, "emfb", TitleBinding2::new);
        add(R.layout.uc, "uc", DataBinderMapperImpl::videoCard);
        add(R.layout.ovqg, "ovqg", DataBinderMapperImpl::coverItem);
        add(R.layout.ifzwbe, "ifzwbe", MovieInfoBinding::new);
        add(R.layout.qjn, "qjn", DataBinderMapperImpl::adPlayer);
        add(R.layout.kr, "kr", DataBinderMapperImpl::videoBlock);
        add(R.layout.qd, "qd", DataBinderMapperImpl::videoDetail);
        add(R.layout.xypj8, "xypj8", DataBinderMapperImpl::videoPlayer);
        add(R.layout.noo00, "noo00", root -> new IncludeBinding(0, root, null));
        add(R.layout.fetd, "fetd", SearchBinding2::new);
        add(R.layout.kci, "kci", VariantSwitcherBinding::new);
        add(R.layout.iqhf87, "iqhf87", SearchBinding::new);
    }

    /**
     * Registers one layout in both tables; pja15 is stored as key "layout/pja15_0" for
     * R.layout.pja15. Adding the same id or name again replaces the earlier entry, because
     * HashMap.put overwrites.
     */
    private static void add(int layoutId, String name, Factory factory) {
        BINDINGS.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    // The bindings below take their views one by one. Each maps the layout with the binding's own id table
    // (slot 0 is the tagged root) and hands every parameter the view whose id it is named after.

    private static Object[] map(View root, int slots, SparseIntArray ids) {
        // Views that the layout lacks leave their slot null, and casting null succeeds, so the
        // matching binding field is just null. slots has to cover every index in the id table;
        // each factory below uses one more than the highest index it reads. The call reaches
        // ViewDataBinding's protected static mapBindings because this class is in the same
        // package.
        return ViewDataBinding.mapBindings(null, root, slots, null, ids);
    }

    private static ViewDataBinding watchLayout(View root) {
        // 19 slots cover indices 0 to 18, and the EmptyView at b[18] is the highest one read.
        // Indices 0, 3, 6, 8, 12, 13 and 15 reach no parameter, so any views mapped there get no
        // binding field.
        Object[] b = map(root, 19, WatchLayoutBinding.sViewsWithIds);
        return new WatchLayoutBinding(null, root, (View) b[10], (LinearLayout) b[14], (EmptyView) b[18],
                (ImageView) b[7], (LinearLayout) b[11], (RelativeLayout) b[2], (RecyclerView) b[9],
                (ConstraintLayout) b[1], (TextView) b[5], (TextView) b[16], (TextView) b[17], (TextView) b[4]);
    }

    private static ViewDataBinding taskManage(View root) {
        // 15 slots, although b[12] is the highest read; b[0], b[3], b[13] and b[14] are mapped but
        // not passed on.
        Object[] b = map(root, 15, TaskManageBinding.sViewsWithIds);
        return new TaskManageBinding(null, root, (View) b[8], (LinearLayout) b[7], (RelativeLayout) b[2],
                (RelativeLayout) b[9], (RelativeLayout) b[1], (RelativeLayout) b[12], (RecyclerView) b[6],
                (TextView) b[4], (TextView) b[5], (TextView) b[11], (TextView) b[10]);
    }

    private static ViewDataBinding movieDetail(View root) {
        // Fifteen views are passed; b[13], b[15] and b[17] are mapped but unused, and the root at
        // b[0] is not passed.
        Object[] b = map(root, 19, MovieDetailBinding.viewIds);
        return new MovieDetailBinding(null, root, (TextView) b[3], (TextView) b[4], (ImageView) b[1],
                (TextView) b[5], (TextView) b[6], (TextView) b[7], (TextView) b[9], (TextView) b[11],
                (RatingBar) b[10], (ConstraintLayout) b[8], (TextView) b[16], (RelativeLayout) b[12],
                (ConstraintLayout) b[2], (TextView) b[18], (TextView) b[14]);
    }

    // container is the root.
    private static ViewDataBinding videoFrame(View root) {
        Object[] b = map(root, 2, VideoFrameBinding.sViewsWithIds);
        // b[0] holds the root view itself, so the ConstraintLayout cast requires the pja15
        // layout's root to be a ConstraintLayout.
        return new VideoFrameBinding(null, root, (FrameLayout) b[1], (ConstraintLayout) b[0]);
    }

    // rootLayout is the root.
    private static ViewDataBinding playerDetail(View root) {
        Object[] b = map(root, 47, PlayerDetailBindingImpl.sViewsWithIds);
        // The arguments follow the constructor's parameter order, not slot order: the root b[0] is
        // the thirtieth view passed. Of the 47 slots, b[4], b[15] and b[43] to b[45] reach no
        // parameter.
        return new PlayerDetailBindingImpl(null, root, (CheckBox) b[16], (ConstraintLayout) b[30],
                (ImageView) b[20], (ImageView) b[38], (TextView) b[37], (TextView) b[28], (LinearLayout) b[39],
                (LinearLayout) b[40], (ConstraintLayout) b[46], (ImageView) b[7], (TextView) b[23],
                (LinearLayout) b[6], (LinearLayout) b[9], (LinearLayout) b[8], (LinearLayout) b[3],
                (LinearLayout) b[10], (LinearLayout) b[2], (LinearLayout) b[14], (LinearLayout) b[11],
                (LinearLayout) b[12], (FrameLayout) b[42], (ViewPager2) b[1], (ImageView) b[19],
                (ConstraintLayout) b[33], (ScrollView) b[36], (ScrollView) b[34], (CheckBox) b[17],
                (TextView) b[27], (RatingBar) b[26], (ConstraintLayout) b[0], (RecyclerView) b[29],
                (RecyclerView) b[41], (TextView) b[25], (AppCompatTextView) b[5], (RelativeLayout) b[24],
                (ConstraintLayout) b[18], (TextView) b[21], (RecyclerView) b[32], (TextView) b[35],
                (TextView) b[22], (TextView) b[13], (TextView) b[31]);
    }

    private static ViewDataBinding playerStart(View root) {
        Object[] b = map(root, 7, PlayerStartBinding.sViewsWithIds);
        // Only b[2], b[3], b[5] and b[6] are passed; b[1] and b[4] are mapped but bound to no
        // field.
        return new PlayerStartBinding(null, root, (ImageView) b[2], (ImageView) b[5], (RelativeLayout) b[3],
                (TextView) b[6]);
    }

    // rootScrollView is the root.
    private static ViewDataBinding videoEditForm(View root) {
        Object[] b = map(root, 24, VideoEditFormBindingImpl.sViewsWithIds);
        // All 24 slots, 0 to 23, are passed, with the root as the ScrollView; adding a view to
        // this layout's id table therefore means raising slots as well as adding a parameter.
        return new VideoEditFormBindingImpl(null, root, (EditText) b[11], (EditText) b[13], (EditText) b[8],
                (EditText) b[9], (EditText) b[17], (EditText) b[12], (EditText) b[18], (EditText) b[4],
                (EditText) b[14], (EditText) b[1], (EditText) b[7], (EditText) b[21], (EditText) b[5],
                (EditText) b[16], (EditText) b[20], (ScrollView) b[0], (EditText) b[19], (EditText) b[2],
                (EditText) b[3], (EditText) b[6], (TextView) b[23], (TextView) b[22], (EditText) b[15], (EditText) b[10]);
    }

    // The layout has no view for icon.
    private static ViewDataBinding deleteList(View root) {
        // The root at b[0] and the views at b[1] and b[2] reach no parameter.
        Object[] b = map(root, 14, DeleteListBinding.viewIds);
        // The views in the order of their ids (all, back, del, done, ..., select_delete, ..., tv_select), as the
        // screen uses them: back closes, select_delete starts selecting, done ends it, all selects all.
        return new DeleteListBinding(null, root, (ImageView) b[9], (ImageView) b[3], (ImageView) b[8],
                (ImageView) b[10], (EmptyView) b[13], (RelativeLayout) b[6], (ConstraintLayout) b[4],
                (RecyclerView) b[12], (ImageView) b[5], (SmartRefreshLayout) b[11], (TextView) b[7]);
    }

    // The layout has no view for noteText.
    private static ViewDataBinding editForm(View root) {
        Object[] b = map(root, 26, EditFormBinding.sViewsWithIds);
        // Slots 1 to 25 go in nearly ascending order; only the ScrollView at b[18] comes before
        // the EditText at b[17]. The root at b[0] is not passed.
        return new EditFormBinding(null, root, (EditText) b[1], (EditText) b[2], (EditText) b[3],
                (EditText) b[4], (EditText) b[5], (EditText) b[6], (EditText) b[7], (EditText) b[8],
                (EditText) b[9], (EditText) b[10], (EditText) b[11], (EditText) b[12], (EditText) b[13],
                (EditText) b[14], (EditText) b[15], (EditText) b[16], (ScrollView) b[18], (EditText) b[17],
                (EditText) b[19], (EditText) b[20], (EditText) b[21], (TextView) b[22], (TextView) b[23],
                (TextView) b[24], (EditText) b[25], null);
    }

    private static ViewDataBinding clearCache(View root) {
        Object[] b = map(root, 8, ClearCacheBinding.viewIds);
        // b[5], b[6] and the root are mapped but not passed.
        return new ClearCacheBinding(null, root, (TextView) b[1], (TextView) b[2], (ConstraintLayout) b[4],
                (TextView) b[3], (RecyclerView) b[7]);
    }

    // rootLayout is the root.
    private static ViewDataBinding taskList(View root) {
        Object[] b = map(root, 7, TaskListBindingImpl.sViewsWithIds);
        // The root b[0] has to be a RelativeLayout for its cast; b[1], b[3] and b[4] are not
        // passed.
        return new TaskListBindingImpl(null, root, (EmptyView) b[6], (RelativeLayout) b[2],
                (RelativeLayout) b[0], (RecyclerView) b[5]);
    }

    // unusedLayout is btn_float, the one ConstraintLayout left.
    private static ViewDataBinding homeFragment(View root) {
        Object[] b = map(root, 19, HomeFragmentBinding2.sViewsWithIds);
        // Fifteen views are passed; b[0], b[2], b[11] and b[16] are not.
        return new HomeFragmentBinding2(null, root, (FrameLayout) b[1], (EmptyView) b[8],
                (ConstraintLayout) b[5], (RecyclerView) b[10], (FrameLayout) b[13], (ImageView) b[4],
                (ConstraintLayout) b[14], (FrameLayout) b[9], (ConstraintLayout) b[12],
                (ConstraintLayout) b[15], (TabLayout) b[6], (TextView) b[3], (ViewPager) b[7],
                (FrameLayout) b[17], (FrameLayout) b[18]);
    }

    // inputEdit is et_inputing (input_edit is the edit button, clearButton, which puts the url back).
    private static ViewDataBinding search3(View root) {
        Object[] b = map(root, 12, SearchBinding3.sViewsWithIds);
        // Every slot except the root and b[5] reaches a parameter.
        return new SearchBinding3(null, root, (EditText) b[3], (ImageView) b[2], (ImageView) b[8],
                (ImageView) b[9], (LinearLayout) b[1], (RecyclerView) b[11], (ImageView) b[10],
                (TextView) b[6], (TextView) b[7], (LinearLayout) b[4]);
    }

    // As in o0vkbl: cover is iv_focus (it opens the favourites), titleText is top (it opens the search).
    private static ViewDataBinding videoDetail2(View root) {
        Object[] b = map(root, 19, VideoDetailBinding2.sViewsWithIds);
        // Eleven views out of 19 slots; b[1], b[3] to b[5], b[9], b[10] and b[14] are not passed.
        return new VideoDetailBinding2(null, root, (EmptyView) b[17], (ImageView) b[7], (ImageView) b[6],
                (ImageView) b[8], (EmptyView) b[18], (RecyclerView) b[16], (TextView) b[2],
                (SmartRefreshLayout) b[15], (TabLayout) b[12], (TabLayout) b[13], (LinearLayout) b[11]);
    }

    private static ViewDataBinding refreshList(View root) {
        Object[] b = map(root, 4, RefreshListBinding.viewIds);
        // refreshList2 below has the same shape: an EmptyView at b[3], a SwipeRefreshLayout at
        // b[1] and a RecyclerView at b[2], each read through its own binding's id table.
        return new RefreshListBinding(null, root, (EmptyView) b[3], (SwipeRefreshLayout) b[1],
                (RecyclerView) b[2]);
    }

    private static ViewDataBinding refreshList2(View root) {
        Object[] b = map(root, 4, RefreshListBinding2.viewIds);
        return new RefreshListBinding2(null, root, (EmptyView) b[3], (SwipeRefreshLayout) b[1],
                (RecyclerView) b[2]);
    }

    private static ViewDataBinding tabs(View root) {
        Object[] b = map(root, 7, TabsBinding.sViewsWithIds);
        // b[1] and b[2] are mapped but not passed.
        return new TabsBinding(null, root, (EmptyView) b[6], (TabLayout) b[4], (ConstraintLayout) b[3],
                (ViewPager) b[5]);
    }

    private static ViewDataBinding rankPager(View root) {
        Object[] b = map(root, 6, RankPagerBinding.viewIds);
        // b[1] and b[2] are mapped but not passed.
        return new RankPagerBinding(null, root, (EmptyView) b[5], (ConstraintLayout) b[3], (ViewPager) b[4]);
    }

    // imageView is iv_focus (it opens the favourites).
    private static ViewDataBinding homeTab(View root) {
        Object[] b = map(root, 13, HomeTabBinding.sViewsWithIds);
        // b[1], b[2], b[4] and b[5] are mapped but not passed.
        return new HomeTabBinding(null, root, (EmptyView) b[12], (ImageView) b[8], (ImageView) b[7],
                (ImageView) b[9], (TextView) b[3], (TabLayout) b[10], (LinearLayout) b[6], (ViewPager) b[11]);
    }

    private static ViewDataBinding settings(View root) {
        Object[] b = map(root, 11, SettingsBinding.sViewsWithIds);
        // b[4], b[5] and b[9] are mapped but not passed.
        return new SettingsBinding(null, root, (CheckBox) b[10], (RelativeLayout) b[3], (RelativeLayout) b[8],
                (LinearLayout) b[7], (TextView) b[2], (RelativeLayout) b[1], (TextView) b[6]);
    }

    private static ViewDataBinding textView(View root) {
        Object[] b = map(root, 2, TextViewBinding.viewIds);
        // Two slots: the root at 0 and the single TextView at 1. titleText below has the same
        // shape.
        return new TextViewBinding(null, root, (TextView) b[1]);
    }

    // The RelativeLayout is the root.
    private static ViewDataBinding statusItem(View root) {
        Object[] b = map(root, 3, StatusItemBinding.sViewsWithIds);
        // b[0] is the root, cast to RelativeLayout; all three slots are passed.
        return new StatusItemBinding(null, root, (ImageView) b[2], (RelativeLayout) b[0], (TextView) b[1]);
    }

    private static ViewDataBinding sort(View root) {
        Object[] b = map(root, 3, SortBinding.sViewsWithIds);
        return new SortBinding(null, root, (TextView) b[1], (TextView) b[2]);
    }

    private static ViewDataBinding reviewItem(View root) {
        Object[] b = map(root, 9, ReviewItemBinding.viewIds);
        // Every slot except the root reaches a parameter.
        return new ReviewItemBinding(null, root, (AppCompatTextView) b[3], (AppCompatTextView) b[4],
                (ImageView) b[2], (ConstraintLayout) b[1], (ConstraintLayout) b[6], (AppCompatTextView) b[5],
                (AppCompatTextView) b[7], (AppCompatTextView) b[8]);
    }

    private static ViewDataBinding movieItem(View root) {
        Object[] b = map(root, 9, MovieItemBinding.viewsWithIds);
        // b[1] and b[4] are mapped but not passed.
        return new MovieItemBinding(null, root, (TextView) b[2], (TextView) b[5], (ImageView) b[3],
                (TextView) b[6], (TextView) b[7], (TextView) b[8]);
    }

    // rootLayout is the root.
    private static ViewDataBinding downloadItem2(View root) {
        Object[] b = map(root, 4, DownloadItemBinding2.sViewsWithIds);
        // The root at b[0] is cast to ConstraintLayout; all four slots are passed.
        return new DownloadItemBinding2(null, root, (ImageView) b[2], (RelativeLayout) b[3],
                (ConstraintLayout) b[0], (TextView) b[1]);
    }

    private static ViewDataBinding titleText(View root) {
        Object[] b = map(root, 2, TitleTextBinding.viewIds);
        return new TitleTextBinding(null, root, (TextView) b[1]);
    }

    private static ViewDataBinding m3u8Item(View root) {
        Object[] b = map(root, 11, M3u8ItemBinding.viewIds);
        // b[1] and b[3] are mapped but not passed.
        return new M3u8ItemBinding(null, root, (TextView) b[4], (TextView) b[8], (ImageView) b[2],
                (TextView) b[5], (LinearLayout) b[7], (TextView) b[6], (TextView) b[9], (ProgressBar) b[10]);
    }

    // By what MultiTypeAdapter writes in them: titleView the actor, nameView the latest episode, typeView
    // the name, latestView the rank (over iv_tag) and indexView the year and area.
    private static ViewDataBinding videoCard(View root) {
        Object[] b = map(root, 11, VideoCardBinding.sViewsWithIds);
        // Only b[3] and the root go unpassed.
        return new VideoCardBinding(null, root, (TextView) b[7], (ImageView) b[2], (ImageView) b[4],
                (View) b[10], (ConstraintLayout) b[1], (TextView) b[9], (TextView) b[6], (TextView) b[5],
                (TextView) b[8]);
    }

    private static ViewDataBinding coverItem(View root) {
        Object[] b = map(root, 9, CoverItemBinding.sViewsWithIds);
        // Only b[8] and the root go unpassed.
        return new CoverItemBinding(null, root, (ImageView) b[2], (ImageView) b[4], (View) b[1],
                (ConstraintLayout) b[3], (TextView) b[5], (TextView) b[6], (TextView) b[7]);
    }

    // rootLayout is the root.
    private static ViewDataBinding adPlayer(View root) {
        Object[] b = map(root, 6, AdPlayerBinding.sViewsWithIds);
        // The root at b[0] has to be a RelativeLayout; b[3] is not passed.
        return new AdPlayerBinding(null, root, (RelativeLayout) b[0], (FrameLayout) b[2], (ConstraintLayout) b[5],
                (TemplateView) b[4], (VideoPlayer) b[1]);
    }

    private static ViewDataBinding videoBlock(View root) {
        Object[] b = map(root, 5, VideoBlockBinding.viewsWithIds);
        // Only the VideoPlayer at b[1] and the ConstraintLayout at b[2] are passed; b[3] and b[4]
        // are not.
        return new VideoBlockBinding(null, root, (ConstraintLayout) b[2], (VideoPlayer) b[1]);
    }

    // Four fields are not named after an id; each takes the one view left of its kind: collect the
    // autoScrollLog CheckBox, tvConsole the playerLogLayout (next to logTools), tvDeny the score text and
    // tvMoreNum copyId (the screen fills a score and an id text, and shows the id only in debug builds).
    private static ViewDataBinding videoDetail(View root) {
        Object[] b = map(root, 59, VideoDetailBinding.sViewsWithIds);
        // 51 of the 59 slots are passed. b[0], b[22], b[24], b[34], b[36], b[44], b[49] and b[51]
        // are not, so views there have no field. The VideoPlayer at b[1] is the last argument.
        return new VideoDetailBinding(null, root, (CheckBox) b[21], (ImageView) b[14], (TextView) b[4],
                (AppCompatTextView) b[6], (AppCompatTextView) b[7], (LinearLayout) b[12], (LinearLayout) b[13],
                (RelativeLayout) b[8], (LinearLayout) b[15], (ImageView) b[27], (ImageView) b[31], (View) b[18],
                (LinearLayout) b[16], (LinearLayout) b[17], (LinearLayout) b[19], (LinearLayout) b[37],
                (LinearLayout) b[25], (AppCompatTextView) b[26], (LinearLayout) b[5], (LinearLayout) b[30],
                (FrameLayout) b[33], (ConstraintLayout) b[3], (ScrollView) b[43], (ScrollView) b[40],
                (CheckBox) b[20], (TextView) b[11], (RatingBar) b[10], (ConstraintLayout) b[2],
                (RecyclerView) b[52], (RecyclerView) b[32], (RecyclerView) b[55], (TextView) b[47],
                (RelativeLayout) b[48], (LinearLayout) b[53], (LinearLayout) b[56], (TextView) b[57],
                (TextView) b[39], (RecyclerView) b[58], (ScrollView) b[38], (TextView) b[41],
                (TemplateView) b[35], (TextView) b[46], (TextView) b[45], (AppCompatTextView) b[42],
                (TextView) b[9], (TextView) b[50], (TextView) b[54], (TextView) b[28], (AppCompatTextView) b[29],
                (AppCompatTextView) b[23], (VideoPlayer) b[1]);
    }

    private static ViewDataBinding videoPlayer(View root) {
        Object[] b = map(root, 2, VideoPlayerBindingImpl.sViewsWithIds);
        // Two slots: the root and the VideoPlayer at b[1].
        return new VideoPlayerBindingImpl(null, root, (VideoPlayer) b[1]);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // component is not passed on, because every factory maps with a null component.
        Factory factory = BINDINGS.get(layoutId);
        // A layout id that was never added gives null instead of throwing.
        return factory == null ? null : factory.create(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The variant that builds one binding over several root views returns null for every
        // layout id, so none of the registered layouts is served through it.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup. Null and unknown tags both become 0; e.g. "layout/ag_0"
        // gives R.layout.ag, but "layout/ag_1" gives 0.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are named here; every id maps to null.
        return null;
    }
}
