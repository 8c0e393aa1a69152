package com.ironsource.adqualitysdk.sdk.bridge;

// A config request for an ad type and placement: its path on the config server, its cache key and its attempts.
abstract class AdRequest2 {
    private final String adType;
    private final String placement;
    private int attempts;

    AdRequest2(String adType, String placement) {
        this.adType = adType;
        this.placement = placement;
    }

    final String getAdType() {
        return adType;
    }

    final String getPlacement() {
        return placement;
    }

    final String getUrl() {
        return adType + '/' + placement;
    }

    final String getCacheKey() {
        return adType + '_' + placement;
    }

    final void incrementAttempts() {
        attempts++;
    }

    // A request by ad type and placement.
    static final class RequestKey extends AdRequest2 {
        RequestKey(String adType, String placement) {
            super(adType, placement);
        }
    }

    // A request for one network SDK's config: its name and kind.
    static final class Entry extends AdRequest2 {
        Entry(String name, String kind) {
            super(kind, name);
        }
    }
}
