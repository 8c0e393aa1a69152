package com.yandex.mobile.ads.video.playback;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public interface VideoAdPlaybackListener {
}
