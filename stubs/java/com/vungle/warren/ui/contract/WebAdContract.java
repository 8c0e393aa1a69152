package com.vungle.warren.ui.contract;

// Stand-in for the Vungle SDK 6 (com.vungle.warren), not served: only what the ad-quality bridge uses.
public class WebAdContract {
    public interface WebAdView {
    }

    public interface WebAdPresenter {
    }
}
