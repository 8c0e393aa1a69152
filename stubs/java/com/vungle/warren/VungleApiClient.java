package com.vungle.warren;

// Stand-in for com.vungle.warren.VungleApiClient (Vungle SDK 6), not served: the ad-quality bridge only names the class.
public final class VungleApiClient {
    private VungleApiClient() {
    }
}
