package com.chartboost.sdk;

// Stand-in for com.chartboost.sdk.Chartboost (Chartboost SDK), not served: the ad-quality bridge only names the class.
public final class Chartboost {
    private Chartboost() {
    }
}
