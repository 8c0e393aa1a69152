package com.inmobi.sdk;

// Stand-in for com.inmobi.sdk.InMobiSdk (InMobi SDK), not served: the ad-quality bridge only names the class.
public final class InMobiSdk {
    private InMobiSdk() {
    }
}
