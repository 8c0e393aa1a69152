package com.applovin.impl;

import com.google.android.gms.internal.ads._i9rmpz;
import com.lanlato.cache.downloader.m3u8.M3U8;

import java.io.IOException;
import java.util.HashMap;

import app.bridge.ListenerRegistry;
import app.error.AppInstance;
import app.video.StreamCallback;

/**
 * The app's tasks of the video proxy cache. Kind 17 is a url's info request (MultiHolder.register):
 * it fetches and reads the url's playlist (a master playlist to its first variant) with the
 * request's headers and hands the answer to the registry's StreamCallback: the playlist, a reply
 * that is no playlist with segments (handleFailure), or the fetch's own failure (handleError).
 */
public final class i_rmz9p_2 implements Runnable {
    public final Object registry;
    public final Object request;
    public final String url;
    public final HashMap arguments;
    public final int kind;

    public i_rmz9p_2(Object registry, Object request, String url, HashMap arguments, int kind) {
        this.registry = registry;
        this.request = request;
        this.url = url;
        this.arguments = arguments;
        this.kind = kind;
    }

    @Override
    public final void run() {
        _i9rmpz info = (_i9rmpz) request;
        StreamCallback callback = new StreamCallback((ListenerRegistry) registry);
        M3U8 playlist;
        try {
            playlist = androidx.leanback.transition.i_rmp9z_2.i_r9zmp(0, url, "get", arguments);
        } catch (IOException e) {
            callback.handleError(new AppInstance(e), info.request);
            return;
        }
        if (playlist == null || playlist.i_mrp9z.isEmpty()) {
            callback.handleFailure(new AppInstance(new IOException("no playlist at " + url)), info.request);
            return;
        }
        callback.handleSuccess(info, playlist, info.request);
    }
}
