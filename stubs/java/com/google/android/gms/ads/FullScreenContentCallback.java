package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' full-screen callback, which isn't served: the events the app's
 * callbacks handle.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}
