package com.fyber.fairbid.mediation;

import com.fyber.fairbid.sdk.placements.PlacementsHandler;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public final class MediationManager {
    public static final Companion Companion = new Companion();
    private static final MediationManager INSTANCE = new MediationManager();

    private final PlacementsHandler placementsHandler = new PlacementsHandler();

    private MediationManager() {
    }

    public PlacementsHandler getPlacementsHandler() {
        return placementsHandler;
    }

    public static final class Companion {
        public MediationManager getInstance() {
            return INSTANCE;
        }
    }
}
