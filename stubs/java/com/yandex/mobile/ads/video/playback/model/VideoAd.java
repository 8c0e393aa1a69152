package com.yandex.mobile.ads.video.playback.model;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public class VideoAd {
    private String info;
    private MediaFile mediaFile;

    public String getInfo() {
        return info;
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }
}
