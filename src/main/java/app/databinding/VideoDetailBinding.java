/*
 * Concrete binding for a large layout with no bound expressions. It forwards fifty-one view
 * references to its base class and keeps only one piece of state, a dirty bit in mDirtyFlags:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it and executeBindings
 * clears it, each under this object's monitor. setVariable and onFieldChange carry no logic, so
 * nothing in the layout is refreshed from data.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.yc.video.player.VideoPlayer;

import yingshidaquan.non_market.R;

/**
 * Final class whose invalidateAll, hasPendingBindings and executeBindings are also final, so the
 * dirty-bit handling below is the complete binding cycle for this layout.
 */
public final class VideoDetailBinding extends app.databinding.VideoDetailBindingBase  {

    /**
     * A static table of fifty-eight layout view ids mapped to indexes 1 through 58 in insertion
     * order, filled once when the class loads and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Created before any put inside the static initializer, so the table is complete before
        // the first instance exists.
        sViewsWithIds = new SparseIntArray();
        // Each key is an R.id constant, so removing that id from the layout resources breaks
        // compilation here.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.moreInfoLayout, 5);
        sViewsWithIds.put(R.id.tvLastest, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.scoreLayout, 8);
        sViewsWithIds.put(R.id.score, 9);
        sViewsWithIds.put(R.id.ratingbar, 10);
        sViewsWithIds.put(R.id.rateCount, 11);
        sViewsWithIds.put(R.id.ll_play_comment, 12);
        sViewsWithIds.put(R.id.llCollect, 13);
        sViewsWithIds.put(R.id.ivCollect, 14);
        sViewsWithIds.put(R.id.llFeedback, 15);
        sViewsWithIds.put(R.id.llDownload, 16);
        sViewsWithIds.put(R.id.llShare, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.logTools, 19);
        sViewsWithIds.put(R.id.showLog, 20);
        sViewsWithIds.put(R.id.autoScrollLog, 21);
        sViewsWithIds.put(R.id.printLog, 22);
        sViewsWithIds.put(R.id.copyId, 23);
        sViewsWithIds.put(R.id.delete, 24);
        sViewsWithIds.put(R.id.changeSouceLayout, 25);
        sViewsWithIds.put(R.id.tvPlaySource, 26);
        sViewsWithIds.put(R.id.ivSouceDesc, 27);
        sViewsWithIds.put(R.id.tvlink, 28);
        sViewsWithIds.put(R.id.modifyLink, 29);
        sViewsWithIds.put(R.id.moreNum, 30);
        sViewsWithIds.put(R.id.iv_lastest, 31);
        sViewsWithIds.put(R.id.rvLastest, 32);
        sViewsWithIds.put(R.id.fl_adplaceholder, 33);
        sViewsWithIds.put(R.id.progressbar, 34);
        sViewsWithIds.put(R.id.template, 35);
        sViewsWithIds.put(R.id.native_ad_layout, 36);
        sViewsWithIds.put(R.id.playerLogLayout, 37);
        sViewsWithIds.put(R.id.playerTaskLogScrollView, 38);
        sViewsWithIds.put(R.id.taskConsole, 39);
        sViewsWithIds.put(R.id.playerLogScrollView, 40);
        sViewsWithIds.put(R.id.console, 41);
        sViewsWithIds.put(R.id.closeLog, 42);
        sViewsWithIds.put(R.id.summaryDetailLayout, 43);
        sViewsWithIds.put(R.id.ivCloseIntro, 44);
        sViewsWithIds.put(R.id.tvDirector, 45);
        sViewsWithIds.put(R.id.tvActors, 46);
        sViewsWithIds.put(R.id.tvSummary, 47);
        sViewsWithIds.put(R.id.selectNumDetailLayout, 48);
        sViewsWithIds.put(R.id.selectNumTitle, 49);
        sViewsWithIds.put(R.id.tvSelectedWorks, 50);
        sViewsWithIds.put(R.id.ivCloseSelectNumDetail, 51);
        sViewsWithIds.put(R.id.rv, 52);
        sViewsWithIds.put(R.id.sourceDetailLayout, 53);
        sViewsWithIds.put(R.id.tvSouceClose, 54);
        sViewsWithIds.put(R.id.sourceRv, 55);
        sViewsWithIds.put(R.id.downloadDetailLayout, 56);
        sViewsWithIds.put(R.id.downloadTitle, 57);
        sViewsWithIds.put(R.id.rvDownload, 58);
    }

    /**
     * Only 0x1 or 0 is ever written; the field is public, yet each shown access goes through the
     * synchronized blocks below.
     */
    public long mDirtyFlags;

    /**
     * Takes the root view and fifty-one child views; none is checked for null, and each is passed
     * on to the base constructor.
     */
    public VideoDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , CheckBox collect
            , ImageView ivCollect
            , TextView tvTitle
            , AppCompatTextView tvLastest
            , AppCompatTextView tvInfo
            , LinearLayout llPlayComment
            , LinearLayout llCollect
            , RelativeLayout scoreLayout
            , LinearLayout llFeedback
            , ImageView ivSouceDesc
            , ImageView ivLastest
            , View line1
            , LinearLayout llDownload
            , LinearLayout llShare
            , LinearLayout logTools
            , LinearLayout tvConsole
            , LinearLayout changeSouceLayout
            , AppCompatTextView tvPlaySource
            , LinearLayout moreInfoLayout
            , LinearLayout moreNum
            , FrameLayout fl
            , ConstraintLayout cl
            , ScrollView summaryDetailLayout
            , ScrollView playerLogScrollView
            , CheckBox showLog
            , TextView rateCount
            , RatingBar ratingbar
            , ConstraintLayout topLayout
            , RecyclerView rvSelections
            , RecyclerView rvLastest
            , RecyclerView sourceRv
            , TextView tvSummary
            , RelativeLayout selectNumDetailLayout
            , LinearLayout sourceDetailLayout
            , LinearLayout downloadDetailLayout
            , TextView downloadTitle
            , TextView taskConsole
            , RecyclerView rvDownload
            , ScrollView playerTaskLogScrollView
            , TextView console
            , TemplateView template
            , TextView tvActors
            , TextView tvDirector
            , AppCompatTextView closeLog
            , TextView tvDeny
            , TextView tvSelectedWorks
            , TextView tvSouceClose
            , TextView tvlink
            , AppCompatTextView modifyLink
            , AppCompatTextView tvMoreNum
            , VideoPlayer videoPlayer
            ) {
        // Arguments map to the base constructor purely by position. Many share a type, for example
        // the LinearLayouts and the TextViews, so swapping two of the same type still compiles but
        // leaves the fields pointing at the wrong views.
        super(bindingComponent, root, collect, ivCollect, tvTitle, tvLastest, tvInfo, llPlayComment, llCollect,
                scoreLayout, llFeedback, ivSouceDesc, ivLastest, line1, llDownload, llShare, logTools, tvConsole,
                changeSouceLayout, tvPlaySource, moreInfoLayout, moreNum, fl, cl, summaryDetailLayout,
                playerLogScrollView, showLog, rateCount, ratingbar, topLayout, rvSelections, rvLastest, sourceRv,
                tvSummary, selectNumDetailLayout, sourceDetailLayout, downloadDetailLayout, downloadTitle,
                taskConsole, rvDownload, playerTaskLogScrollView, console, template, tvActors, tvDirector, closeLog,
                tvDeny, tvSelectedWorks, tvSouceClose, tvlink, modifyLink, tvMoreNum, videoPlayer);
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        // Synchronizes on the binding itself, the same monitor used by hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x1 is the only flag this class
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Called once the lock is released, so requestRebind never runs while holding this monitor. The
        // flag is already set, so hasPendingBindings reports true from this point.
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        // Reading under the lock pairs with the locked writes, so the check sees the latest flag;
        // without synchronization a 64-bit long is not guaranteed to be read atomically.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                    return true;
            }
        }
        // Reached only when the locked check found no bit set.
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to evaluate.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Once cleared, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every call returns true and stores nothing, whatever the id or value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the base was given zero local fields, so false is returned
        // for every change.
        return false;
    }
}
