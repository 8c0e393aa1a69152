/*
 * Keeps a native ad layout id and the view ids set through Builder; build returns the builder's
 * one instance, so later setter calls still change it.
 */
package com.applovin.mediation.nativeAds;

/**
 * Stand-in for AppLovin MAX's native ad view binder, which isn't served: it keeps the layout and
 * the view ids the code sets.
 */
public class MaxNativeAdViewBinder {
    public final int layoutResourceId;
    public int titleTextViewId;
    public int bodyTextViewId;
    public int advertiserTextViewId;
    public int iconImageViewId;
    public int mediaContentViewGroupId;
    public int optionsContentViewGroupId;
    public int callToActionButtonId;

    MaxNativeAdViewBinder(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public static class Builder {
        private final MaxNativeAdViewBinder binder;

        public Builder(int layoutResourceId) {
            binder = new MaxNativeAdViewBinder(layoutResourceId);
        }

        public Builder setTitleTextViewId(int id) {
            binder.titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            binder.bodyTextViewId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            binder.advertiserTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            binder.iconImageViewId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            binder.mediaContentViewGroupId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            binder.optionsContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            binder.callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return binder;
        }
    }
}
