/*
 * Reacts to the full-screen lifecycle of a loaded AdMob interstitial, and reaches the shared
 * InterstitialAdManager through the load callback's listener. When the ad is dismissed or fails to
 * show, it clears the stored ad and the showing flag. Dismissal also fires the manager's close
 * listener and, with autoReload, schedules a fresh load. Every handler does nothing once the
 * activity is finishing, so no reload is posted for a closing screen.
 */
package ads.interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callback2.Callback;

public final class AdFullScreenListener extends FullScreenContentCallback {

    public final InterstitialLoadCallback loadCallback;

    public AdFullScreenListener(InterstitialLoadCallback loadcallback) {
        this.loadCallback = loadcallback;
    }

    /**
     * Reloading after a dismissal does not count against retryCount, so with autoReload each close
     * schedules another load 8 s later.
     */
    public final void onAdDismissedFullScreenContent() {
        if (!this.loadCallback.activity.isFinishing()) {
            Object obj = this.loadCallback.request;
            InterstitialAdManager interstitialadmanager = (InterstitialAdManager) ((MaxInterstitialListener) obj).manager;
            interstitialadmanager.ad = null;
            interstitialadmanager.adShowing = false;
            // The close listener runs before the reload is posted, so it already sees ad as null
            // and adShowing as false on the manager.
            Callback callback = interstitialadmanager.closeListener;
            if (callback != null) {
                callback.onComplete();
            }
            if (((MaxInterstitialListener) obj).autoReload) {
                InterstitialAdManager interstitialadmanager1 = (InterstitialAdManager) ((MaxInterstitialListener) obj).manager;
                interstitialadmanager1.handler.postDelayed(new RetryRunnable((MaxInterstitialListener) obj, 1), 8000L);
                return;
            }
        }
    }

    public final void onAdFailedToShowFullScreenContent(AdError aderror) {
        if (!this.loadCallback.activity.isFinishing()) {
            Object obj = this.loadCallback.request;
            InterstitialAdManager interstitialadmanager = (InterstitialAdManager) ((MaxInterstitialListener) obj).manager;
            interstitialadmanager.ad = null;
            interstitialadmanager.adShowing = false;
            if (aderror != null) {
                aderror.getMessage();
            }
            // This shares the manager's counter with load failures. From 0 after a load, failures
            // at 0, 1 and 2 each post a retry; the fourth finds 3 and stops until the next
            // successful load.
            int i = interstitialadmanager.retryCount;
            if (i < 3) {
                interstitialadmanager.retryCount = i + 1;
                interstitialadmanager.handler.postDelayed(new RetryRunnable((MaxInterstitialListener) obj, 2), 8000L);
                return;
            }
        }
    }

    public final void onAdShowedFullScreenContent() {
        if (!this.loadCallback.activity.isFinishing()) {
            Object obj = this.loadCallback.request;
            ((InterstitialAdManager) ((MaxInterstitialListener) obj).manager).adShowing = true;
        }
    }
}
