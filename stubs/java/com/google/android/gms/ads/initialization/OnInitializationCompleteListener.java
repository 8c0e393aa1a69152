package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' init listener, which isn't served.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
