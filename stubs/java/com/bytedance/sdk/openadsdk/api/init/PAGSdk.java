package com.bytedance.sdk.openadsdk.api.init;

// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGSdk (Pangle SDK), not served: the ad-quality bridge only names the class.
public final class PAGSdk {
    private PAGSdk() {
    }
}
