package com.ironsource.adqualitysdk.sdk;

// Public API type of the ad-quality SDK, written from the bridge code that uses it.
public interface ISAdQualityAdListener {
    void adDisplayed(String adUnitId, ISAdQualityAdType adType);

    void adClosed(String adUnitId, ISAdQualityAdType adType);
}
