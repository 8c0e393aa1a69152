/*
 * Handles native ad load results and writes the current ad, a failure counter and container
 * visibility straight into fields of the owning activity. When a load fails, any earlier ad is
 * destroyed and cleared, and one retry is scheduled on the activity's handler as a TaskRunnable
 * built with this listener. A second failure in a row hides the ad container instead. When a load
 * succeeds, the old ad is destroyed, the counter is reset to 0, and the new ad view replaces the
 * container's contents while the placeholder template view is hidden.
 */
package app.action;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ui.tasks.TaskRunnable;
import app.ui.activity.BaseActivity;
import z.ju.ma.ui.activity.VideoDetailActivity;
import app.ui.activity.PlayActivity;

/**
 * Native ad callbacks shared by two screens. Kind 0 casts the activity to PlayActivity and any
 * other kind to VideoDetailActivity. A kind that does not match the activity passed in fails with
 * ClassCastException.
 */
public final class NativeAdListener extends MaxNativeAdListener {
    public final int kind;
    /**
     * Held for the listener's whole lifetime; each callback casts it according to kind.
     */
    public final BaseActivity activity;

    public NativeAdListener(BaseActivity baseActivity, int type) {
        this.kind = type;
        this.activity = baseActivity;
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // Both branches follow the same steps. They differ only in the fields they use, the retry
        // delay and the TaskRunnable kind.
        switch (this.kind) {
            case 0: {
                super.onNativeAdLoadFailed(adUnitId, error);
                PlayActivity playActivity = (PlayActivity) this.activity;
                // This branch checks only isFinishing, while the VideoDetailActivity branch also checks
                // isDestroyed.
                if (playActivity.isFinishing()) {
                    return;
                }
                // A failed load leaves any earlier ad in place, so that ad is destroyed through
                // the loader when both exist. If the loader is null, the ad is only cleared.
                MaxAd maxAd = playActivity.ad;
                if (maxAd != null) {
                    MaxNativeAdLoader maxNativeAdLoader = playActivity.nativeAdLoader;
                    if (maxNativeAdLoader != null) {
                        maxNativeAdLoader.destroy(maxAd);
                    }
                }
                playActivity.ad = null;
                // state counts failures in a row. From 0, the first failure raises it to 1 and
                // schedules a TaskRunnable of kind 13 after 5000 ms. A second failure before any
                // success finds 1 and hides adContainer, and no further retry is scheduled from
                // here.
                if (playActivity.state < 1) {
                    playActivity.state++;
                    playActivity.handler.postDelayed(new TaskRunnable(this, 13), 5000L);
                    return;
                } else {
                    playActivity.binding.adContainer.setVisibility(View.GONE);
                    return;
                }
            }
            default: {
                super.onNativeAdLoadFailed(adUnitId, error);
                VideoDetailActivity detailActivity = (VideoDetailActivity) this.activity;
                if (detailActivity.isFinishing() || detailActivity.isDestroyed()) {
                    return;
                }
                MaxAd maxAd2 = detailActivity.nativeAd;
                if (maxAd2 != null) {
                    MaxNativeAdLoader maxNativeAdLoader2 = detailActivity.nativeAdLoader;
                    if (maxNativeAdLoader2 != null) {
                        maxNativeAdLoader2.destroy(maxAd2);
                    }
                }
                detailActivity.nativeAd = null;
                // Same single-retry rule using retryCount, but the retry waits 10000 ms and uses
                // TaskRunnable kind 16. Giving up hides fl.
                if (detailActivity.retryCount < 1) {
                    detailActivity.retryCount++;
                    detailActivity.mainHandler.postDelayed(new TaskRunnable(this, 16), 10000L);
                    return;
                } else {
                    detailActivity.binding.fl.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
        switch (this.kind) {
            case 0: {
                super.onNativeAdLoaded(maxNativeAdView, maxAd);
                PlayActivity playActivity = (PlayActivity) this.activity;
                if (playActivity.isFinishing()) {
                    return;
                }
                // The ad being replaced is destroyed before the new one is stored, so the activity
                // keeps a reference to only the latest ad.
                MaxAd ad2 = playActivity.ad;
                if (ad2 != null) {
                    MaxNativeAdLoader maxNativeAdLoader = playActivity.nativeAdLoader;
                    if (maxNativeAdLoader != null) {
                        maxNativeAdLoader.destroy(ad2);
                    }
                }
                // Resetting the counter to 0 means a later failure gets one retry again.
                playActivity.state = 0;
                playActivity.ad = maxAd;
                // The container is emptied first so that it shows only the latest ad view.
                playActivity.binding.adContainer.removeAllViews();
                playActivity.binding.adContainer.addView(maxNativeAdView);
                playActivity.binding.adContainer.setVisibility(View.VISIBLE);
                playActivity.binding.templateView.setVisibility(View.GONE);
                return;
            }
            default: {
                super.onNativeAdLoaded(maxNativeAdView, maxAd);
                VideoDetailActivity detailActivity = (VideoDetailActivity) this.activity;
                if (detailActivity.isFinishing() || detailActivity.isDestroyed()) {
                    return;
                }
                MaxAd ad = detailActivity.nativeAd;
                if (ad != null) {
                    MaxNativeAdLoader maxNativeAdLoader2 = detailActivity.nativeAdLoader;
                    if (maxNativeAdLoader2 != null) {
                        maxNativeAdLoader2.destroy(ad);
                    }
                }
                // The same replacement as kind 0, applied to nativeAd, retryCount, fl and
                // template.
                detailActivity.retryCount = 0;
                detailActivity.nativeAd = maxAd;
                detailActivity.binding.fl.removeAllViews();
                detailActivity.binding.fl.addView(maxNativeAdView);
                detailActivity.binding.fl.setVisibility(View.VISIBLE);
                detailActivity.binding.template.setVisibility(View.GONE);
                return;
            }
        }
    }
}
