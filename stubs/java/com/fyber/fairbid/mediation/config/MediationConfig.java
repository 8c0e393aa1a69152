package com.fyber.fairbid.mediation.config;

import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public class MediationConfig {
    public List<AdapterConfiguration> getAdapterConfigurations() {
        return new ArrayList<>();
    }
}
