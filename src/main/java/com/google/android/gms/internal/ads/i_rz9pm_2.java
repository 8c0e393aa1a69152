package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import z.ju.ma.utils.Korp;

/**
 * State of the app-open ad: whether one is showing (i_rmzp9), the failed show attempts (i_rmpz9)
 * and the main-thread handler retries are posted to (i_rm9zp).
 */
public final class i_rz9pm_2 {
    public boolean i_rmzp9;
    public int i_rmpz9;
    public Object i_rm9zp;

    public void i_rmzp9(Korp korp) {
        i_rm9zp = new Handler(Looper.getMainLooper());
    }
}
