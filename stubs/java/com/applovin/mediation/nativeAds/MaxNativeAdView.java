package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for AppLovin MAX's native ad view, which isn't served: a FrameLayout holding the
 * binder's layout, with no ad content.
 */
public class MaxNativeAdView extends FrameLayout {
    public final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }
}
