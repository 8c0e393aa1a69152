package com.bumptech.glide.manager;

/**
 * The first argument of app.m3u8.DownloadManager's mode-3 constructor, which ignores it; nothing
 * reads a member of it.
 */
public final class i_rz9pm_2 {
}
