/*
 * Loads IronSource interstitials for an Activity and reports whether one can be shown.
 * loadInterstitial bundles the loader, plan code, activity and show flag into an i_rzp9m_2
 * request, registers it through an AdCloseCallback as the LevelPlay interstitial listener, then
 * asks IronSource to load.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.i_rzp9m_2;
import com.ironsource.mediationsdk.IronSource;

import app.callback2.Callback;
import app.holder.AdCloseCallback;
import app.mediation.AdProvider;

public final class InterstitialLoader {

    public Callback listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int loadAttempts;
    public boolean adEnabled;
    public boolean loading;


    public final void loadInterstitial(Activity activity, boolean showOnLoad, String planCode
    ) {
        // A missing, finishing or destroyed activity returns early, so no listener is replaced and
        // no load starts.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // lazily create the shared provider
        if (AdProvider.instance == null) {
            // Created once with code 13 and then reused by every later call.
            AdProvider.instance = new AdProvider(13);
        }
        i_rzp9m_2 request = new i_rzp9m_2(this, planCode, activity, showOnLoad);
        // Rechecks finishing after the request is built, right before the listener is replaced.
        if (!activity.isFinishing()) {
            IronSource.setLevelPlayInterstitialListener(new AdCloseCallback(request, 22));
            IronSource.loadInterstitial();
        }
    }

    public final boolean isReady() {
        boolean ready = IronSource.isInterstitialReady();
        // True only when not loading, enabled and IronSource reports an interstitial; with
        // adEnabled false this stays false even if the SDK holds one.
        boolean availableAds = !loading && adEnabled && ready;
        return availableAds;
    }
}
