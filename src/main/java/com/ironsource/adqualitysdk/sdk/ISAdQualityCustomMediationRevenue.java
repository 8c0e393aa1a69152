/*
 * Holds one revenue record for a custom mediation setup: the mediation network, the ad type, the
 * revenue amount and the placement. Each value is fixed in the constructor and read back unchanged
 * through its getter.
 */
package com.ironsource.adqualitysdk.sdk;

// Public API type of the ad-quality SDK, written from the bridge code that uses it.
public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    /**
     * Stored exactly as given, because the constructor checks no range, so a zero, negative or NaN
     * amount is kept as it is.
     */
    private final double revenue;
    private final String placement;

    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType,
                                             double revenue, String placement) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.revenue = revenue;
        this.placement = placement;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }
}
