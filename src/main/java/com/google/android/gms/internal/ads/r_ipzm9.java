package com.google.android.gms.internal.ads;

/**
 * The ad a setup.LoaderConfig carries to ui.LoadingDialog (app.m3u8.DownloadManager.createLoader
 * casts it); nothing reads a member of it.
 */
public final class r_ipzm9 {
}
