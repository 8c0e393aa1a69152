/*
 * Concrete binding for the player detail screen: it forwards every view to PlayerDetailBinding
 * unchanged and adds a static id-to-index table plus a one-bit dirty state. invalidateAll sets
 * mDirtyFlags to 1 under the instance lock and then requests a rebind; hasPendingBindings reports
 * the flag, and executeBindings resets it to 0 without setting any view property. Variables are
 * accepted but not stored, and no field changes are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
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

import yingshidaquan.non_market.R;

public final class PlayerDetailBindingImpl extends PlayerDetailBinding {

    // View ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Each access in this class happens inside synchronized(this), and this class writes only 0 or
     * 1.
     */
    public long mDirtyFlags;

    static {
        // Indices run from 1 to 46 with no gaps or repeats, in an order unrelated to the
        // constructor's parameter order.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.llToolBar, 2);
        sViewsWithIds.put(R.id.llRate, 3);
        // ivRate has an index but no matching field in PlayerDetailBinding.
        sViewsWithIds.put(R.id.ivRate, 4);
        sViewsWithIds.put(R.id.score2, 5);
        sViewsWithIds.put(R.id.llCollect, 6);
        sViewsWithIds.put(R.id.ivCollect, 7);
        sViewsWithIds.put(R.id.llFeedback, 8);
        sViewsWithIds.put(R.id.llDownload, 9);
        sViewsWithIds.put(R.id.llShare, 10);
        sViewsWithIds.put(R.id.moreNum, 11);
        sViewsWithIds.put(R.id.moreSource, 12);
        sViewsWithIds.put(R.id.tvPlaySource, 13);
        sViewsWithIds.put(R.id.logTools, 14);
        // showLog is also indexed without a field.
        sViewsWithIds.put(R.id.showLog, 15);
        sViewsWithIds.put(R.id.autoScrollLog, 16);
        sViewsWithIds.put(R.id.printLog, 17);
        sViewsWithIds.put(R.id.selectNumDetailLayout, 18);
        sViewsWithIds.put(R.id.pic, 19);
        sViewsWithIds.put(R.id.close, 20);
        sViewsWithIds.put(R.id.selectNumTop, 21);
        sViewsWithIds.put(R.id.title1, 22);
        sViewsWithIds.put(R.id.latest1, 23);
        sViewsWithIds.put(R.id.scoreLayout, 24);
        sViewsWithIds.put(R.id.score, 25);
        sViewsWithIds.put(R.id.ratingbar, 26);
        sViewsWithIds.put(R.id.rateCount, 27);
        sViewsWithIds.put(R.id.copyId, 28);
        sViewsWithIds.put(R.id.rv, 29);
        sViewsWithIds.put(R.id.changeSourceDetailLayout, 30);
        sViewsWithIds.put(R.id.tvSouceClose, 31);
        sViewsWithIds.put(R.id.sourceRv, 32);
        sViewsWithIds.put(R.id.playerLogLayout, 33);
        sViewsWithIds.put(R.id.playerTaskLogScrollView, 34);
        sViewsWithIds.put(R.id.taskConsole, 35);
        sViewsWithIds.put(R.id.playerLogScrollView, 36);
        sViewsWithIds.put(R.id.console, 37);
        sViewsWithIds.put(R.id.closeLog, 38);
        sViewsWithIds.put(R.id.downloadDetailLayout, 39);
        sViewsWithIds.put(R.id.downloadTitle, 40);
        sViewsWithIds.put(R.id.rvDownload, 41);
        // The id fl_adplaceholder corresponds to the field flAdplaceholder.
        sViewsWithIds.put(R.id.fl_adplaceholder, 42);
        // progressbar, template and native_ad_layout, at indices 43 to 45, have no fields either,
        // so the table holds 46 entries for 42 fields, of which 41 appear here.
        sViewsWithIds.put(R.id.progressbar, 43);
        sViewsWithIds.put(R.id.template, 44);
        sViewsWithIds.put(R.id.native_ad_layout, 45);
        // guideLayout takes the last index; rootLayout never appears, so it is the one field
        // outside this table.
        sViewsWithIds.put(R.id.guideLayout, 46);
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; the check runs under the lock, but the answer
            // can be stale once the method returns.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is read or written, so a rebind pass leaves the screen
            // as it was.
            mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because 1 is the only dirty bit.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request is not made while this object's
        // monitor is held.
        requestRebind();
    }

    /**
     * Takes the views in the same order as PlayerDetailBinding and adds nothing; mDirtyFlags
     * starts at its default of 0.
     */
    public PlayerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   CheckBox autoScrollLog, ConstraintLayout changeSourceDetailLayout,
                                   ImageView close, ImageView closeLog, TextView console, TextView copyId,
                                   LinearLayout downloadDetailLayout, LinearLayout downloadTitle,
                                   ConstraintLayout guideLayout, ImageView ivCollect, TextView latest1,
                                   LinearLayout llCollect, LinearLayout llDownload, LinearLayout llFeedback,
                                   LinearLayout llRate, LinearLayout llShare, LinearLayout llToolBar,
                                   LinearLayout logTools, LinearLayout moreNum, LinearLayout moreSource,
                                   FrameLayout flAdplaceholder, ViewPager2 pager, ImageView pic,
                                   ConstraintLayout playerLogLayout, ScrollView playerLogScrollView,
                                   ScrollView playerTaskLogScrollView, CheckBox printLog, TextView rateCount,
                                   RatingBar ratingbar, ConstraintLayout rootLayout, RecyclerView rv,
                                   RecyclerView rvDownload, TextView score, AppCompatTextView score2,
                                   RelativeLayout scoreLayout, ConstraintLayout selectNumDetailLayout,
                                   TextView selectNumTop, RecyclerView sourceRv, TextView taskConsole,
                                   TextView title1, TextView tvPlaySource, TextView tvSouceClose) {
        super(bindingComponent, root
            , autoScrollLog
            , changeSourceDetailLayout
            , close
            , closeLog
            , console
            , copyId
            , downloadDetailLayout
            , downloadTitle
            , guideLayout
            , ivCollect
            , latest1
            , llCollect
            , llDownload
            , llFeedback
            , llRate
            , llShare
            , llToolBar
            , logTools
            , moreNum
            , moreSource
            , flAdplaceholder
            , pager
            , pic
            , playerLogLayout
            , playerLogScrollView
            , playerTaskLogScrollView
            , printLog
            , rateCount
            , ratingbar
            , rootLayout
            , rv
            , rvDownload
            , score
            , score2
            , scoreLayout
            , selectNumDetailLayout
            , selectNumTop
            , sourceRv
            , taskConsole
            , title1
            , tvPlaySource
            , tvSouceClose
        );
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so a caller cannot tell a known
        // variable from an unknown one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any input; with a local field count of 0, nothing is observed to change.
        return false;
    }
}
