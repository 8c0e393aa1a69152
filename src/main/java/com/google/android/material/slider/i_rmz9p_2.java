/*
 * Per-frame update for the label animation. Each label in the slider gets the current animated
 * fraction as its alpha and radius, a fixed 1.2 scale, and an interpolated value derived from that
 * fraction. The slider then asks for a redraw on the next animation frame.
 */
package com.google.android.material.slider;

import android.animation.ValueAnimator;

import viewutil.ViewCompat;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class i_rmz9p_2 implements ValueAnimator.AnimatorUpdateListener {
    public final BaseSlider i_mrpz9;

    public i_rmz9p_2(BaseSlider baseSlider) {
        this.i_mrpz9 = baseSlider;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        BaseSlider baseSlider = this.i_mrpz9;
        Iterator it = baseSlider.labels.iterator();
        while (it.hasNext()) {
            drawable.EpisodeAdapter episodeAdapter = (drawable.EpisodeAdapter) it.next();
            episodeAdapter.scale = 1.2f;
            episodeAdapter.alpha = floatValue;
            episodeAdapter.radius = floatValue;
            // interpolatedValue comes from Interpolation.interpolate with fixed arguments 0, 1,
            // 0.19 and 1 plus the fraction.
            episodeAdapter.interpolatedValue = animation.Interpolation.interpolate(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
            // Invalidates each drawable so that it redraws with its new fields.
            episodeAdapter.invalidateSelf();
        }
        WeakHashMap weakHashMap = ViewCompat.weakMap;
        // Redraws the slider on the next animation frame so the updated labels appear.
        baseSlider.postInvalidateOnAnimation();
    }
}
