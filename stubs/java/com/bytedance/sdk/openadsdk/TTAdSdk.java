package com.bytedance.sdk.openadsdk;

// Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk (Pangle SDK, old API), not served: the ad-quality bridge only names the class.
public final class TTAdSdk {
    private TTAdSdk() {
    }
}
