/*
 * Keeps the state of one interstitial slot: an ad object, a showing flag, a retry counter and an
 * optional close listener, which the AdMob and AppLovin callbacks read and write. loadAdmob and
 * loadApplovin each start a load. Each hands the callbacks a MaxInterstitialListener that carries
 * the load parameters, and the callbacks use it to repeat the load on failure.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.callback2.Callback;
import app.ui.activity.BaseActivity;

public final class InterstitialAdManager {

    public final int type;
    /**
     * Bound to the main looper, so every delayed retry posted through it runs on the main thread.
     */
    public final Handler handler;
    /**
     * Holds a MaxInterstitialAd after loadApplovin, or an AdMob InterstitialAd once its load
     * succeeds; it is null after a dismissal or a failure.
     */
    public Object ad;
    public Callback closeListener;
    public boolean adShowing;
    public int retryCount;

    public InterstitialAdManager(int actType) {
        this.type = actType;
        // Both branches create the same handler, so type has no effect on it.
        switch (this.type) {
            case 1:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            default:
                this.handler = new Handler(Looper.getMainLooper());
                break;
        }
    }

    public final void loadApplovin(Activity activity, String adUnitId, boolean autoReload, String adUnitType) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            this.ad = new MaxInterstitialAd(adUnitId, activity);
            ((MaxInterstitialAd) this.ad).setListener(new MaxInterstitialListener(this, activity, autoReload, adUnitId, adUnitType));
            ((MaxInterstitialAd) this.ad).loadAd();
        }
    }

    public final boolean isAvailable() {
        return false;
    }

    public final void loadAdmob(BaseActivity activity, String adUnitId, boolean autoReload, String adUnitType) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (AdHelper.instance == null) {
                AdHelper.instance = new AdHelper();
            }
            AdHelper adhelper = AdHelper.instance;
            // The listener records the load parameters so that a later retry can repeat this exact
            // request.
            MaxInterstitialListener request = new MaxInterstitialListener(this, adUnitType, activity, adUnitId, autoReload);
            adhelper.getClass();
            if (!activity.isFinishing()) {
                InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, request));
            }
        }
    }
}
