package com.mintegral.msdk;

// Stand-in for com.mintegral.msdk.MIntegralSDK (Mintegral SDK, old API), not served: the ad-quality bridge only names the class.
public final class MIntegralSDK {
    private MIntegralSDK() {
    }
}
