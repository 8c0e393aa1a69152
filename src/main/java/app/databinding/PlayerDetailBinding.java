/*
 * Holds the views of a player detail screen as final fields, each set once by the constructor, and
 * binds no variables. A subclass passes every view in, and this class forwards the binding
 * component and root to ViewDataBinding with a local field count of 0. PlayerDetailBindingImpl
 * keeps an id-to-index table that covers every field except rootLayout, and it also lists five ids
 * that have no field here.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Abstract, so a concrete subclass such as PlayerDetailBindingImpl supplies the rebind and
 * variable methods that ViewDataBinding leaves abstract.
 */
public abstract class PlayerDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * autoScrollLog and printLog are the only two CheckBoxes, so swapping them still compiles.
     */
    public final CheckBox autoScrollLog;
    public final ConstraintLayout changeSourceDetailLayout;
    public final ImageView close;
    public final ImageView closeLog;
    public final TextView console;
    public final TextView copyId;
    public final LinearLayout downloadDetailLayout;
    public final LinearLayout downloadTitle;
    public final ConstraintLayout guideLayout;
    public final ImageView ivCollect;
    public final TextView latest1;
    public final LinearLayout llCollect;
    public final LinearLayout llDownload;
    public final LinearLayout llFeedback;
    public final LinearLayout llRate;
    public final LinearLayout llShare;
    public final LinearLayout llToolBar;
    public final LinearLayout logTools;
    public final LinearLayout moreNum;
    public final LinearLayout moreSource;
    /**
     * Breaks the alphabetical order of the fields and parameters by sitting between moreSource and
     * pager; PlayerDetailBindingImpl maps it from the id fl_adplaceholder.
     */
    public final FrameLayout flAdplaceholder;
    public final ViewPager2 pager;
    public final ImageView pic;
    public final ConstraintLayout playerLogLayout;
    /**
     * Two ScrollViews of the same type sit next to each other in the parameter list.
     */
    public final ScrollView playerLogScrollView;
    public final ScrollView playerTaskLogScrollView;
    public final CheckBox printLog;
    public final TextView rateCount;
    public final RatingBar ratingbar;
    /**
     * The only field with no entry in PlayerDetailBindingImpl's id table.
     */
    public final ConstraintLayout rootLayout;
    /**
     * rv, rvDownload and sourceRv share the RecyclerView type, so their argument order matters.
     */
    public final RecyclerView rv;
    public final RecyclerView rvDownload;
    public final TextView score;
    /**
     * Typed as AppCompatTextView, unlike the other text fields, so only that subclass fits this
     * parameter.
     */
    public final AppCompatTextView score2;
    public final RelativeLayout scoreLayout;
    public final ConstraintLayout selectNumDetailLayout;
    public final TextView selectNumTop;
    public final RecyclerView sourceRv;
    public final TextView taskConsole;
    public final TextView title1;
    public final TextView tvPlaySource;
    public final TextView tvSouceClose;

    /**
     * Arguments are positional and follow the field order. Several types repeat, among them eleven
     * LinearLayouts, ten plain TextViews and five ConstraintLayouts, so two swapped views of one
     * type compile and land in the wrong fields. There is no null check, so a missing view is
     * stored as null.
     */
    public PlayerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , CheckBox autoScrollLog
        , ConstraintLayout changeSourceDetailLayout
        , ImageView close
        , ImageView closeLog
        , TextView console
        , TextView copyId
        , LinearLayout downloadDetailLayout
        , LinearLayout downloadTitle
        , ConstraintLayout guideLayout
        , ImageView ivCollect
        , TextView latest1
        , LinearLayout llCollect
        , LinearLayout llDownload
        , LinearLayout llFeedback
        , LinearLayout llRate
        , LinearLayout llShare
        , LinearLayout llToolBar
        , LinearLayout logTools
        , LinearLayout moreNum
        , LinearLayout moreSource
        , FrameLayout flAdplaceholder
        , ViewPager2 pager
        , ImageView pic
        , ConstraintLayout playerLogLayout
        , ScrollView playerLogScrollView
        , ScrollView playerTaskLogScrollView
        , CheckBox printLog
        , TextView rateCount
        , RatingBar ratingbar
        , ConstraintLayout rootLayout
        , RecyclerView rv
        , RecyclerView rvDownload
        , TextView score
        , AppCompatTextView score2
        , RelativeLayout scoreLayout
        , ConstraintLayout selectNumDetailLayout
        , TextView selectNumTop
        , RecyclerView sourceRv
        , TextView taskConsole
        , TextView title1
        , TextView tvPlaySource
        , TextView tvSouceClose
    ) {
        // With 0 local fields no observable is registered, which matches the subclass's
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Plain one-to-one copies; each field keeps whatever view the caller passed.
        this.autoScrollLog = autoScrollLog;
        this.changeSourceDetailLayout = changeSourceDetailLayout;
        this.close = close;
        this.closeLog = closeLog;
        this.console = console;
        this.copyId = copyId;
        this.downloadDetailLayout = downloadDetailLayout;
        this.downloadTitle = downloadTitle;
        this.guideLayout = guideLayout;
        this.ivCollect = ivCollect;
        this.latest1 = latest1;
        this.llCollect = llCollect;
        this.llDownload = llDownload;
        this.llFeedback = llFeedback;
        this.llRate = llRate;
        this.llShare = llShare;
        this.llToolBar = llToolBar;
        this.logTools = logTools;
        this.moreNum = moreNum;
        this.moreSource = moreSource;
        this.flAdplaceholder = flAdplaceholder;
        this.pager = pager;
        this.pic = pic;
        this.playerLogLayout = playerLogLayout;
        this.playerLogScrollView = playerLogScrollView;
        this.playerTaskLogScrollView = playerTaskLogScrollView;
        this.printLog = printLog;
        this.rateCount = rateCount;
        this.ratingbar = ratingbar;
        this.rootLayout = rootLayout;
        this.rv = rv;
        this.rvDownload = rvDownload;
        this.score = score;
        this.score2 = score2;
        this.scoreLayout = scoreLayout;
        this.selectNumDetailLayout = selectNumDetailLayout;
        this.selectNumTop = selectNumTop;
        this.sourceRv = sourceRv;
        this.taskConsole = taskConsole;
        this.title1 = title1;
        this.tvPlaySource = tvPlaySource;
        this.tvSouceClose = tvSouceClose;
    }
}
