package ui;

import android.content.Context;

import com.google.android.gms.internal.ads.r_ipzm9;

import helper.HelperHandle;

/**
 * The loader that app.m3u8.DownloadManager.createLoader makes from a setup.LoaderConfig; only the
 * constructor it calls.
 */
public final class LoadingDialog implements HelperHandle {
    public LoadingDialog(Context context, String url, r_ipzm9 ad, int type, Object options) {
    }
}
