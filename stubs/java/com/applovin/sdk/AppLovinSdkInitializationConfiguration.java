/*
 * Keeps the SDK key and mediation provider set through Builder; builder ignores its Context
 * argument.
 */
package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin MAX SDK's init configuration, which isn't served: it keeps what the
 * code sets.
 */
public final class AppLovinSdkInitializationConfiguration {
    public final String sdkKey;
    public final String mediationProvider;

    private AppLovinSdkInitializationConfiguration(Builder builder) {
        this.sdkKey = builder.sdkKey;
        this.mediationProvider = builder.mediationProvider;
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey);
    }

    public static final class Builder {
        private final String sdkKey;
        private String mediationProvider;

        private Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setMediationProvider(String mediationProvider) {
            this.mediationProvider = mediationProvider;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
