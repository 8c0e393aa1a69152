package com.vungle.warren.model;

import java.util.Map;

// Stand-in for the Vungle SDK 6 (com.vungle.warren), not served: only what the ad-quality bridge uses.
public class Advertisement {
    private String adMarketId;
    private String campaign;
    private Map<String, String> downloadableUrls;

    public String getAdMarketId() {
        return adMarketId;
    }

    public String getCampaign() {
        return campaign;
    }

    public Map<String, String> getDownloadableUrls() {
        return downloadableUrls;
    }
}
