package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's ad handle, which isn't served: an empty ad with its unit id.
 */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
