package jp.maio.sdk.android;

// Stand-in for the maio SDK (jp.maio.sdk.android), not served: only what the ad-quality bridge uses.
public final class MaioAds {
    private static MaioAdsListenerInterface listener;

    private MaioAds() {
    }

    public static String getSdkVersion() {
        return "0.0.0";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }
}
