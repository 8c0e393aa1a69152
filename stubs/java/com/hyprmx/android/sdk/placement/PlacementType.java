package com.hyprmx.android.sdk.placement;

// Stand-in for com.hyprmx.android.sdk.placement.PlacementType (HyprMX SDK), not served: the ad-quality bridge only names the class.
public final class PlacementType {
    private PlacementType() {
    }
}
