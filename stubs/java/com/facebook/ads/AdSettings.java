package com.facebook.ads;

// Stand-in for com.facebook.ads.AdSettings (Meta Audience Network SDK), not served: the ad-quality bridge only names the class.
public final class AdSettings {
    private AdSettings() {
    }
}
