package app.holder;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bumptech.glide.i_rzp9m_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.ads.interstitial.InterstitialLoader;
import app.ads.interstitial.LoaderTask;
import app.callback2.Callback;

/**
 * A callback that takes one of several roles by kind. Kind 29: the homes' Play in-app update
 * check failed (no Play Store, no network); the home stays as it is. Kind 22: the LevelPlay
 * interstitial listener of one InterstitialLoader request (target is the request).
 */
public final class AdCloseCallback implements OnFailureListener, LevelPlayInterstitialListener {
    public final Object target;
    public final int kind;

    public AdCloseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        e.printStackTrace();
    }

    private InterstitialLoader loader() {
        return (InterstitialLoader) ((i_rzp9m_2) this.target).i_mr9pz;
    }

    private boolean finishing() {
        Activity activity = (Activity) ((i_rzp9m_2) this.target).i_mr9zp;
        return activity == null || activity.isFinishing();
    }

    /** Loaded: the loader is ready again; a request made to show on load shows at once. */
    @Override
    public final void onAdReady(AdInfo adInfo) {
        i_rzp9m_2 request = (i_rzp9m_2) this.target;
        InterstitialLoader loader = loader();
        loader.loading = false;
        loader.adEnabled = true;
        loader.loadAttempts = 0;
        if (request.i_mrpz9 && !finishing()) {
            IronSource.showInterstitial((String) request.i_mrp9z);
        }
    }

    /** At most three reloads, 8000 ms apart, until a load succeeds. */
    @Override
    public final void onAdLoadFailed(IronSourceError error) {
        InterstitialLoader loader = loader();
        loader.loading = false;
        if (!finishing() && loader.loadAttempts < 3) {
            loader.loadAttempts++;
            loader.mainHandler.postDelayed(new LoaderTask((i_rzp9m_2) this.target, 0), 8000L);
        }
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }

    /** The app's flow goes on as after a close; the failure counts against the reload limit. */
    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        InterstitialLoader loader = loader();
        loader.adEnabled = false;
        Callback callback = loader.listener;
        if (callback != null) {
            callback.onComplete();
        }
        if (!finishing() && loader.loadAttempts < 3) {
            loader.loadAttempts++;
            loader.mainHandler.postDelayed(new LoaderTask((i_rzp9m_2) this.target, 2), 8000L);
        }
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }

    /** Closed: the shown ad is used up and the loader's listener goes on with the app's flow. */
    @Override
    public final void onAdClosed(AdInfo adInfo) {
        InterstitialLoader loader = loader();
        loader.adEnabled = false;
        Callback callback = loader.listener;
        if (callback != null) {
            callback.onComplete();
        }
    }
}
