/*
 * Runnable that replays an interstitial load from a saved i_rzp9m_2 request: it reads the loader
 * from i_mr9pz, the activity from i_mr9zp, the show flag from i_mrpz9 and the plan code from
 * i_mrp9z, then calls loadInterstitial. All three type branches do the same, so type does not
 * change the outcome.
 */
package app.ads.interstitial;

import android.app.Activity;

import com.bumptech.glide.i_rzp9m_2;

public final class LoaderTask implements java.lang.Runnable {

    public final i_rzp9m_2 linker;

    public final int type;

    public LoaderTask(i_rzp9m_2 uiLinker, int what2) {
        this.type = what2;
        this.linker = uiLinker;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {

                i_rzp9m_2    request  = this.linker;
                var planCode = (String) request.i_mrp9z;
                InterstitialLoader       loader    = (InterstitialLoader) request.i_mr9pz;
                // loadInterstitial builds a new request and listener on each call, so every run
                // starts a fresh IronSource load unless the activity is null, finishing or
                // destroyed.
                loader.loadInterstitial((Activity)request.i_mr9zp, request.i_mrpz9, planCode);
            }
            case 1 -> {
                i_rzp9m_2     request  = this.linker;
                var planCode = (java.lang.String) request.i_mrp9z;
                InterstitialLoader       loader    = (InterstitialLoader) request.i_mr9pz;
                loader.loadInterstitial((Activity)request.i_mr9zp, request.i_mrpz9, planCode);
            }
            default -> {
                i_rzp9m_2     request  = this.linker;
                var planCode = (java.lang.String) request.i_mrp9z;
                InterstitialLoader       loader    = (InterstitialLoader) request.i_mr9pz;
                loader.loadInterstitial((Activity)request.i_mr9zp, request.i_mrpz9, planCode);
            }
        }
    }
}
