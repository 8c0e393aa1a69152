package com.five_corp.ad;

// Stand-in for the Five ad SDK (com.five_corp.ad), not served: only what the ad-quality bridge uses.
public interface FiveAdInterface {
    String getSlotId();

    String getFiveAdTag();

    CreativeType getCreativeType();

    String getAdParameter();

    FiveAdListener getListener();

    void setListener(FiveAdListener listener);

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
