package com.tapjoy;

// Stand-in for the Tapjoy SDK (com.tapjoy), not served: only what the ad-quality bridge uses.
public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}
