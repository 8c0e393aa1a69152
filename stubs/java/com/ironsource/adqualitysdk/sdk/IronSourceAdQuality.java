package com.ironsource.adqualitysdk.sdk;

// Stand-in for the ad-quality SDK's public API class (the SDK isn't served): only its version is called, and the
// SDK's version is not known here.
public final class IronSourceAdQuality {
    public static String getSDKVersion() {
        return "";
    }
}
