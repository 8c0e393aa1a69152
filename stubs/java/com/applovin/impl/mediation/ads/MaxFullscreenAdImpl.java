package com.applovin.impl.mediation.ads;

import com.applovin.impl.t2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's full-screen ad internals, which aren't served: only the listener type
 * and the event hand-off that the app's merged runnable (app.ads.FullscreenAdTask) calls.
 */
public class MaxFullscreenAdImpl {

    public abstract static class b implements MaxAdListener {
        /** Hands one full-screen event to the listener: failed to show, shown, or closed. */
        public static void i_rmpz9(b listener, MaxAd ad, boolean shown, t2 info, MaxError error) {
            if (error != null) {
                listener.onAdDisplayFailed(ad, error);
            } else if (shown) {
                listener.onAdDisplayed(ad);
            } else {
                listener.onAdHidden(ad);
            }
        }
    }
}
