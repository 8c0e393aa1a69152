package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;

import app.ads.AppOpenObserver;
import app.holder.MultiHolder;

/**
 * State of the app-open ad: whether one is showing (i_rmzp9), the failed show attempts (i_rmpz9),
 * the main-thread handler retries are posted to (i_rm9zp), the MAX app-open ad (i_rmp9z) and the
 * time it was last shown (i_rmz9p), which app.ads.AppOpenObserver reads.
 */
public final class i_rz9pm_2 {
    public boolean i_rmzp9;
    public int i_rmpz9;
    public Object i_rm9zp;
    public Object i_rmp9z;
    public long i_rmz9p;

    /**
     * Loads the app-open ad, its listener (MultiHolder) retrying through ContextTask; the first call also
     * registers AppOpenObserver, which shows the ad each time the app comes to the front.
     */
    public void i_rmzp9(Context context) {
        if (i_rm9zp == null) {
            i_rm9zp = new Handler(Looper.getMainLooper());
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppOpenObserver(this));
        }
        MaxAppOpenAd ad = new MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID");
        ad.setListener(new MultiHolder(this, 0, context));
        i_rmp9z = ad;
        ad.loadAd();
    }
}
