package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for AppLovin MAX's app-open ad, which isn't served: a load reports a loaded, empty ad
 * to the listener the code set; a shown ad reports shown and then closed. No ad server is reached.
 */
public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxAppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad = new MaxAd(adUnitId);
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        if (listener != null) {
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        }
    }
}
