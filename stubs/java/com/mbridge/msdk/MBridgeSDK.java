package com.mbridge.msdk;

// Stand-in for com.mbridge.msdk.MBridgeSDK (Mintegral MBridge SDK), not served: the ad-quality bridge only names the class.
public final class MBridgeSDK {
    private MBridgeSDK() {
    }
}
