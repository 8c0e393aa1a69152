package com.google.android.gms.internal.cast;

/**
 * The listener that MediaPlaybackState holds for the media channel; nothing calls it yet.
 */
public interface irmp9_z_2 {
}
