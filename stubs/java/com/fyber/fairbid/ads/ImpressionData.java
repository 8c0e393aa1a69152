package com.fyber.fairbid.ads;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public class ImpressionData {
    /**
     * Nothing in this stub sets these fields, so each getter gives null, or 0.0 for the payout,
     * unlike the SDK's impression data, which carries the shown ad's values.
     */
    private String campaignId;
    private String creativeId;
    private String advertiserDomain;
    private String demandSource;
    private double netPayout;
    private String variantId;
    private String renderingSdk;
    private String renderingSdkVersion;
    private PlacementType placementType;

    public String getCampaignId() {
        return campaignId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }

    public String getDemandSource() {
        return demandSource;
    }

    public double getNetPayout() {
        return netPayout;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getRenderingSdk() {
        return renderingSdk;
    }

    public String getRenderingSdkVersion() {
        return renderingSdkVersion;
    }

    public PlacementType getPlacementType() {
        return placementType;
    }
}
