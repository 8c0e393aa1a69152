package com.yandex.mobile.ads.video.playback.model;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public class MediaFile {
    private String url;

    public String getUrl() {
        return url;
    }
}
