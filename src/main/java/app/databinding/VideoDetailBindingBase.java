/*
 * Holds final references to fifty-one views of one large layout, each passed in by a subclass
 * constructor and assigned to the field of the same name. The class keeps no other state and
 * registers no observable fields, so callers use it to reach views directly instead of looking
 * them up by id. Every field is assigned exactly once, in the constructor, and cannot be
 * reassigned afterwards.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.yc.video.player.VideoPlayer;

/**
 * Abstract, so instances come only from a concrete subclass such as VideoDetailBinding, which
 * supplies every view.
 */
public abstract class VideoDetailBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Parameter order and types define the contract with the subclass; there is no null check, so
     * a null argument leaves the matching field null for the life of the binding.
     */
    public VideoDetailBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root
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
        // The third argument is zero observable local fields, so the superclass tracks no field
        // changes for this binding.
        super(_bindingComponent, _root, 0);
        // Each assignment copies one reference into the same-named final field; Java requires
        // every final field to be assigned before the constructor ends, so a field added below
        // needs a matching parameter and assignment here.
        this.collect = collect;
        this.ivCollect = ivCollect;
        this.tvTitle = tvTitle;
        this.tvLastest = tvLastest;
        this.tvInfo = tvInfo;
        this.llPlayComment = llPlayComment;
        this.llCollect = llCollect;
        this.scoreLayout = scoreLayout;
        this.llFeedback = llFeedback;
        this.ivSouceDesc = ivSouceDesc;
        this.ivLastest = ivLastest;
        this.line1 = line1;
        this.llDownload = llDownload;
        this.llShare = llShare;
        this.logTools = logTools;
        // tvConsole receives a LinearLayout, not a text view, matching its declared field type.
        this.tvConsole = tvConsole;
        this.changeSouceLayout = changeSouceLayout;
        this.tvPlaySource = tvPlaySource;
        this.moreInfoLayout = moreInfoLayout;
        this.moreNum = moreNum;
        this.fl = fl;
        this.cl = cl;
        this.summaryDetailLayout = summaryDetailLayout;
        this.playerLogScrollView = playerLogScrollView;
        this.showLog = showLog;
        this.rateCount = rateCount;
        this.ratingbar = ratingbar;
        this.topLayout = topLayout;
        this.rvSelections = rvSelections;
        this.rvLastest = rvLastest;
        this.sourceRv = sourceRv;
        this.tvSummary = tvSummary;
        this.selectNumDetailLayout = selectNumDetailLayout;
        this.sourceDetailLayout = sourceDetailLayout;
        this.downloadDetailLayout = downloadDetailLayout;
        this.downloadTitle = downloadTitle;
        this.taskConsole = taskConsole;
        this.rvDownload = rvDownload;
        this.playerTaskLogScrollView = playerTaskLogScrollView;
        this.console = console;
        this.template = template;
        this.tvActors = tvActors;
        this.tvDirector = tvDirector;
        this.closeLog = closeLog;
        this.tvDeny = tvDeny;
        this.tvSelectedWorks = tvSelectedWorks;
        this.tvSouceClose = tvSouceClose;
        this.tvlink = tvlink;
        this.modifyLink = modifyLink;
        this.tvMoreNum = tvMoreNum;
        // videoPlayer is last in both this parameter list and the subclass call, so adding a view
        // at the end keeps the other positions unchanged.
        this.videoPlayer = videoPlayer;
    }
    /**
     * Fields are public and final: callers may change the views' state but cannot swap in a
     * different view.
     */
    public final android.widget.CheckBox collect;
    public final android.widget.ImageView ivCollect;
    public final android.widget.TextView tvTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvLastest;
    public final androidx.appcompat.widget.AppCompatTextView tvInfo;
    public final android.widget.LinearLayout llPlayComment;
    public final android.widget.LinearLayout llCollect;
    public final android.widget.RelativeLayout scoreLayout;
    public final android.widget.LinearLayout llFeedback;
    public final android.widget.ImageView ivSouceDesc;
    public final android.widget.ImageView ivLastest;
    /**
     * line1 is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final android.view.View line1;
    public final android.widget.LinearLayout llDownload;
    public final android.widget.LinearLayout llShare;
    public final android.widget.LinearLayout logTools;
    /**
     * Declared LinearLayout despite the tv prefix, so TextView methods such as setText are not
     * available on it.
     */
    public final android.widget.LinearLayout tvConsole;
    public final android.widget.LinearLayout changeSouceLayout;
    public final androidx.appcompat.widget.AppCompatTextView tvPlaySource;
    public final android.widget.LinearLayout moreInfoLayout;
    /**
     * moreNum is a LinearLayout, separate from tvMoreNum below, which is an AppCompatTextView.
     */
    public final android.widget.LinearLayout moreNum;
    public final android.widget.FrameLayout fl;
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    /**
     * summaryDetailLayout, playerLogScrollView and playerTaskLogScrollView are all ScrollViews, so
     * swapping their constructor positions would still compile.
     */
    public final android.widget.ScrollView summaryDetailLayout;
    public final android.widget.ScrollView playerLogScrollView;
    public final android.widget.CheckBox showLog;
    public final android.widget.TextView rateCount;
    public final android.widget.RatingBar ratingbar;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    /**
     * The four RecyclerView parameters, rvSelections, rvLastest, sourceRv and rvDownload, share a
     * type, so their order in the call decides which list each field points to.
     */
    public final androidx.recyclerview.widget.RecyclerView rvSelections;
    public final androidx.recyclerview.widget.RecyclerView rvLastest;
    public final androidx.recyclerview.widget.RecyclerView sourceRv;
    public final android.widget.TextView tvSummary;
    public final android.widget.RelativeLayout selectNumDetailLayout;
    public final android.widget.LinearLayout sourceDetailLayout;
    public final android.widget.LinearLayout downloadDetailLayout;
    public final android.widget.TextView downloadTitle;
    public final android.widget.TextView taskConsole;
    public final androidx.recyclerview.widget.RecyclerView rvDownload;
    public final android.widget.ScrollView playerTaskLogScrollView;
    public final android.widget.TextView console;
    /**
     * template and videoPlayer are library view types rather than platform widgets, so this class
     * compiles only with those libraries on the classpath.
     */
    public final com.google.android.ads.nativetemplates.TemplateView template;
    public final android.widget.TextView tvActors;
    public final android.widget.TextView tvDirector;
    /**
     * closeLog, modifyLink and tvMoreNum are AppCompatTextView, unlike the plain TextView fields
     * around them.
     */
    public final androidx.appcompat.widget.AppCompatTextView closeLog;
    public final android.widget.TextView tvDeny;
    public final android.widget.TextView tvSelectedWorks;
    public final android.widget.TextView tvSouceClose;
    public final android.widget.TextView tvlink;
    public final androidx.appcompat.widget.AppCompatTextView modifyLink;
    public final androidx.appcompat.widget.AppCompatTextView tvMoreNum;
    public final com.yc.video.player.VideoPlayer videoPlayer;
}
