/*
 * Handles the clicks on DetailActivity2's detail screen, and the kind passed at construction
 * chooses which control's behaviour runs. The branches cover several actions: a feedback dialog, a
 * bookmark toggle stored in AppDatabase, and the download panel opened after at most one
 * interstitial ad. They also share the title, show or hide panels, reload, copy the video id, and
 * dismiss a guide. State is read from and written to the activity, its view binding, the database
 * and the shared preferences named "app".
 */
package app.action;

import android.content.SharedPreferences;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.util.List;

import ads.interstitial.InterstitialAdManager;
import z.ju.ma.utils.Korp;
import app.bridge.Bridge;
import app.multi.MultiDispatcher;
import app.util2.AppUtils;
import app.net.BackgroundExecutor;
import z.ju.ma.db.AppDatabase;
import z.ju.ma.db.BookmarkBean;
import app.ads.interstitial.InterstitialLoader;
import yingshidaquan.non_market.R;
import z.ju.ma.model.ArticleModel;
import z.ju.ma.model.VideoInfo2;
import app.ui.activity.DetailActivity2;
import app.widget.AuthDialog;
import app.rate.RateDialog;
import app.widget.ConfirmTipDialog;

public final class DetailClickListener implements View.OnClickListener {
    public final DetailActivity2 activity;
    public final int kind;

    public DetailClickListener(DetailActivity2 detailActivity2, int i) {
        this.kind = i;
        this.activity = detailActivity2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fixed at 1 and used only as the ready value in the IronSource check of the download
        // branch.
        int i = 1;
        String shareText = null;
        // Stays null unless the download branch finds an episode list; the later null check then
        // skips loading.
        List<ArticleModel> list = null;
        DetailActivity2 activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    int state = DetailActivity2.DEFAULT_POSITION;
                    RateDialog inputDialog = new RateDialog(activity, false,
                            new MultiDispatcher(activity, 28));
                    inputDialog.show();
                    inputDialog.hideFbDescription();
                    // The title and input views are read after show and can still be null, so each
                    // is checked before use.
                    View titleView = inputDialog.fbTitle;
                    if (titleView != null) {
                        titleView.setVisibility(View.GONE);
                    }
                    inputDialog.showEmailField();
                    String string = activity.getString(R.string.feedback_hint);
                    TextView inputView = inputDialog.feedbackEditText;
                    if (inputView != null) {
                        inputView.setHint(string);
                    }
                    return;
                }
            case 1:
                if (activity.videoDetail != null) {
                    // The bookmark table decides the toggle: no row for this id means insert, an
                    // existing row means delete, so each click flips it. The icon is then chosen
                    // from isCollected.
                    if (AppDatabase.getInstance().bookmarkDao().findBookmarkById(activity.videoDetail.id) == null) {
                        BookmarkBean entity = new BookmarkBean();
                        VideoInfo2 videoDetail = activity.videoDetail;
                        entity.id = videoDetail.id;
                        entity.year = videoDetail.year;
                        entity.title = videoDetail.name;
                        entity.thumb = videoDetail.pic;
                        entity.classa = videoDetail.class_a;
                        entity.area = videoDetail.area;
                        // Stores the bookmark time as epoch milliseconds.
                        entity.time = System.currentTimeMillis();
                        AppDatabase.getInstance().bookmarkDao().insert(entity);
                        activity.isCollected = true;
                    } else {
                        AppDatabase.getInstance().bookmarkDao().deleteByKey(activity.videoDetail.id);
                        activity.isCollected = false;
                    }
                    if (activity.isCollected) {
                        activity.binding.ivCollect.setImageResource(R.drawable.jg);
                    } else {
                        activity.binding.ivCollect.setImageResource(R.drawable.o0roo00);
                    }
                }
                return;
            case 2:
                {
                    int state = DetailActivity2.DEFAULT_POSITION;
                    // one interstitial, tried in order AdMob, AppLovin MAX, IronSource
                    if (!AppUtils.isVip()) {
                        // adShown is set for every non-VIP user, even when no network turns out to
                        // have an ad ready.
                        activity.adShown = true;
                        InterstitialAdManager admobInterstitial = activity.detailAd;
                        int admobReady;
                        if (admobInterstitial != null && admobInterstitial.isAvailable()) {
                            admobReady = 1;
                        } else {
                            admobReady = 0;
                        }
                        InterstitialAdManager maxInterstitial = activity.detailInterstitialAd;
                        int maxReady;
                        if (maxInterstitial != null && maxInterstitial.isAvailable()) {
                            maxReady = 1;
                        } else {
                            maxReady = 0;
                        }
                        InterstitialLoader ironInterstitial = activity.ironSourceBanner;
                        int ironReady = ironInterstitial == null || !ironInterstitial.isReady() ? 0 : i;
                        // Each ready flag is 0 or 1. The outer test skips the whole show chain
                        // when all three are 0.
                        if (admobReady != 0 || maxReady != 0 || ironReady != 0) {
                            if (admobReady != 0) {
                                ((InterstitialAd) activity.detailAd.ad).show(activity);
                            } else if (maxReady != 0) {
                                ((MaxInterstitialAd) activity.detailInterstitialAd.ad).showAd();
                            } else {
                                IronSource.showInterstitial("detail");
                            }
                        }
                    }
                    // The panel opens whether or not an ad was shown.
                    activity.binding.downloadDetailLayout.setVisibility(View.VISIBLE);
                    // The episode list comes from the current source when its index is in range
                    // and its entry is non-null, and from source 0 otherwise. For example, with
                    // two sources and getSourceIndex() at 3, the code falls back to url.get(0).
                    // Any exception is caught and leaves list null.
                    try {
                        VideoInfo2 videoDetail = activity.videoDetail;
                        if (videoDetail != null) {
                            List<VideoInfo2.UrlDTO> url = videoDetail.url;
                            if (url != null && url.size() > 0) {
                                if (activity.getSourceIndex() < activity.videoDetail.url.size()
                                        && activity.videoDetail.url.get(activity.getSourceIndex()) != null) {
                                    list = activity.videoDetail.url.get(activity.getSourceIndex()).list;
                                } else {
                                    list = activity.videoDetail.url.get(0).list;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (list != null && !list.isEmpty() && activity.videoDetail != null) {
                        // Loads the selection on a background executor, only when a non-empty list
                        // and a loaded detail exist.
                        BackgroundExecutor.execute(new SelectionLoadTask(activity, list, 0));
                    }
                    // Both permission prompts below run on every opening of the panel, whether or
                    // not an ad was shown. This one opens AuthDialog while the app is still
                    // subject to battery optimization.
                    if (!((PowerManager) activity.getSystemService("power"))
                            .isIgnoringBatteryOptimizations(activity.getPackageName())) {
                        new AuthDialog(activity).show();
                    }
                    // ask for the notification permission while notifications are disabled
                    if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        // The confirm action goes to a Bridge of kind 28. Message and button text
                        // are set after show.
                        ConfirmTipDialog confirmTipDialog = new ConfirmTipDialog(activity,
                                new Bridge(activity, 28));
                        confirmTipDialog.show();
                        confirmTipDialog.setMessage(activity.getString(R.string.request_notify_permission));
                        confirmTipDialog.setConfirmText(activity.getString(R.string.ok));
                    }
                    return;
                }
            case 3:
                if (activity.videoDetail != null) {
                    // With no detail loaded, shareText stays null and is passed to
                    // AppHelper.shareText as null.
                    StringBuilder builder = new StringBuilder("我正在看【");
                    shareText = builder.append(activity.videoDetail.name).append("】，一起来看吧！").toString();
                }
                app.net.AppHelper.shareText(activity, shareText);
                return;
            case 4:
                // Kind 4 hides the download panel that kind 2 opens.
                activity.binding.downloadDetailLayout.setVisibility(View.GONE);
                return;
            case 5:
                activity.binding.flAdplaceholder.setVisibility(View.GONE);
                return;
            case 6:
                // Kinds 6 and 7 show and hide the episode selection panel.
                activity.binding.selectNumDetailLayout.setVisibility(View.VISIBLE);
                return;
            case 7:
                activity.binding.selectNumDetailLayout.setVisibility(View.GONE);
                return;
            case 8:
                {
                    int state = DetailActivity2.DEFAULT_POSITION;
                    // Kinds 8 and 9 both reload the activity.
                    activity.reload();
                    return;
                }
            case 9:
                {
                    int state = DetailActivity2.DEFAULT_POSITION;
                    activity.reload();
                    return;
                }
            case 10:
                {
                    int state = DetailActivity2.DEFAULT_POSITION;
                    // Concatenating with an empty string passes videoId as its text form.
                    AppUtils.copyToClipboard(activity, "" + activity.videoId);
                    AppUtils.showToast("已复制");
                    return;
                }
            default:
                {
                    activity.binding.guideLayout.setVisibility(View.GONE);
                    // Writing false under "show_short_detail_guide" records that the guide was
                    // closed. apply saves in the background without blocking the click.
                    SharedPreferences.Editor editor = Korp.instance.getSharedPreferences("app", 0).edit();
                    editor.putBoolean("show_short_detail_guide", false);
                    editor.apply();
                    return;
                }
        }
    }
}
