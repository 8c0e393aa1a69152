package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' init status, which isn't served.
 */
public final class InitializationStatus {
}
