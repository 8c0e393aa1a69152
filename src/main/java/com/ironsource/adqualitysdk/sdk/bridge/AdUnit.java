package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

// The ad type a script names by its id; its data is the type's name in lower case.
final class AdUnit {
    private final ISAdQualityAdType type;

    private AdUnit(ISAdQualityAdType type) {
        this.type = type;
    }

    static AdUnit fromId(int id) {
        return new AdUnit(ISAdQualityAdType.fromInt(id));
    }

    final String getData() {
        return type.name().toLowerCase();
    }
}
