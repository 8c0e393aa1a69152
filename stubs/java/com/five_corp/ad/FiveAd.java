package com.five_corp.ad;

// Stand-in for the Five ad SDK (com.five_corp.ad), not served: only what the ad-quality bridge uses.
public class FiveAd {
    private static final FiveAd SINGLETON = new FiveAd();

    private FiveAd() {
    }

    public static FiveAd getSingleton() {
        return SINGLETON;
    }

    public static String getSdkSemanticVersion() {
        return "0.0.0";
    }
}
