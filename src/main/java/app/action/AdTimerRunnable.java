/*
 * Runs one of two timed jobs on a VideoDetailActivity, chosen by mode and usually reposted through
 * the activity's handlers. Any non-zero mode polls once a second for a ready interstitial from
 * AdMob, AppLovin MAX or IronSource, shows the first one found, and gives up once hideCount passes
 * 6. Mode 0 saves playback progress and re-arms the activity's hideRunnable on autoHideHandler.
 */
package app.action;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import app.net.AppHelper;
import z.ju.ma.ui.activity.VideoDetailActivity;

public final class AdTimerRunnable implements Runnable{

    public final int mode;

    public final VideoDetailActivity activity;

    public AdTimerRunnable(VideoDetailActivity activity,int mode){
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public void run() {
        switch (mode){
            default:{
                if (activity.isFinishing()) {
                    return;
                }
                // Retry cap: each unsuccessful poll below adds one to hideCount, so starting from
                // 0 the eighth run sees 7 and stops, releasing the player if adShowing is set.
                if (activity.hideCount > 6) {
                    activity.dismissLoading();
                    if(activity.adShowing) {
                        activity.binding.videoPlayer.release();
                    }
                    return;
                }
                if (activity.adShowing){
                    if (!AppHelper.isSupported()) {
                        activity.binding.videoPlayer.pause();
                    } else {
                        activity.dismissLoading();
                    }
                }
                // Ads are looked for only when AppHelper.isSupported() is false; otherwise the run
                // ends after the adShowing handling above.
                if (!AppHelper.isSupported()) {
                    boolean admob = activity.detailBannerAd != null && activity.detailBannerAd.isAvailable();
                    boolean maxReady = activity.detailAdLoader != null && activity.detailAdLoader.isAvailable();
                    boolean ready = activity.interstitialAd != null && activity.interstitialAd.isReady();
                    // Preference order is AdMob, then MAX, then the IronSource "detail" placement;
                    // each cast relies on that loader's ad field holding its SDK's interstitial
                    // type.
                    if (admob || maxReady || ready) {
                        activity.dismissLoading();
                        if(admob){
                            ((InterstitialAd) activity.detailBannerAd.ad).show(activity);
                        } else if(maxReady){
                            ((MaxInterstitialAd) activity.detailAdLoader.ad).showAd(activity);
                        }else {
                            IronSource.showInterstitial("detail");
                        }
                    } else {
                        // Nothing ready: count the attempt and reschedule this same runnable on
                        // mainHandler one second later.
                        activity.hideCount++;
                        activity.mainHandler.postDelayed(this, 1000);
                    }
                }
                break;
            }
            case 0 :{
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                activity.saveProgress();
                // Drops any still-pending post of this runnable so only the fresh 30-second
                // hideRunnable timer stays queued.
                activity.autoHideHandler.removeCallbacks(this);
                activity.autoHideHandler.postDelayed(activity.hideRunnable, 30000);
                break;
            }
        }
    }
}
