package com.jeffmony.videocache;

import android.content.Context;

/**
 * Stand-in for the video proxy cache library (com.jeffmony.videocache), which isn't served. The app
 * only uses its Builder to hold the cache settings it hands to its own proxy cache
 * (app.bridge.ListenerRegistry).
 */
public final class VideoProxyCacheManager {
    private VideoProxyCacheManager() {}

    public static final class Builder {
        public String filePath;
        public int connTimeOut;
        public int readTimeOut;
        public long maxCacheSize;

        public Builder(Context context) {
        }
    }
}
