package com.tapjoy;

// Stand-in for the Tapjoy SDK (com.tapjoy), not served: only what the ad-quality bridge uses.
public class TJPlacementData {
    private String placementName;
    private String url;
    private String httpResponse;

    public String getPlacementName() {
        return placementName;
    }

    public String getUrl() {
        return url;
    }

    public String getHttpResponse() {
        return httpResponse;
    }
}
