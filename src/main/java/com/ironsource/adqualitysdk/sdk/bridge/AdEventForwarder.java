/*
 * Relays ad closed and displayed callbacks to the ad listener of the manager held by the enclosing
 * init task, and drops each event when that manager has no listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdEventForwarder implements ISAdQualityAdListener
{
    private InitTask outer;

    public AdEventForwarder(InitTask outer)
    {
        this.outer = outer;
    }

    @Override
    public final void adClosed(String id, ISAdQualityAdType adType)
    {
        // The listener is looked up again on every event rather than stored, so a listener set or
        // cleared after construction applies to the next event.
        if(AdQualityManager.getAdListener(outer.manager) != null)
        {
            AdQualityManager.getAdListener(outer.manager).adClosed(id, adType);
        }
    }

    @Override
    public final void adDisplayed(String id, ISAdQualityAdType adType)
    {
        if(AdQualityManager.getAdListener(outer.manager) != null)
        {
            AdQualityManager.getAdListener(outer.manager).adDisplayed(id, adType);
        }
    }
}
