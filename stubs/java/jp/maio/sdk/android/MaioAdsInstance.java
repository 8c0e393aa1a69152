package jp.maio.sdk.android;

// Stand-in for the maio SDK (jp.maio.sdk.android), not served: only what the ad-quality bridge uses.
public class MaioAdsInstance {
}
