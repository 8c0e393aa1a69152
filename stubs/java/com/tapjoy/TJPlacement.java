package com.tapjoy;

// Stand-in for the Tapjoy SDK (com.tapjoy), not served: only what the ad-quality bridge uses.
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    public TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
