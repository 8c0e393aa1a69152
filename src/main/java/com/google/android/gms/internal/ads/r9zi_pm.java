package com.google.android.gms.internal.ads;

/**
 * The value app.bridge.Bridge.getAdsValue hands back (its arg1); nothing reads a member of it.
 */
public final class r9zi_pm {
}
