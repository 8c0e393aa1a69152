package com.vungle.ads.internal.network;

// Stand-in for com.vungle.ads.internal.network.VungleApiClient (Vungle SDK 7), not served: the ad-quality bridge only names the class.
public final class VungleApiClient {
    private VungleApiClient() {
    }
}
