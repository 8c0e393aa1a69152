/*
 * Animator listener that, when an animation ends, removes every label drawable in the slider's
 * labels list from the overlay obtained for the slider view.
 */
package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewOverlay;

import app.bridge.ContentInfoCompat;

import com.google.android.material.internal.i_mpr9z_2;

import java.util.Iterator;

public final class i_rmpz9_2 extends AnimatorListenerAdapter {
    public final BaseSlider i_mrpz9;

    public i_rmpz9_2(BaseSlider baseSlider) {
        this.i_mrpz9 = baseSlider;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        BaseSlider baseSlider = this.i_mrpz9;
        Iterator it = baseSlider.labels.iterator();
        // The overlay is fetched once. Its value is cast to ViewOverlay for each removal, so each
        // label in the list is detached in turn.
        ContentInfoCompat overlay = i_mpr9z_2.i_rm9zp(baseSlider);
        while (it.hasNext()) {
            ((ViewOverlay) overlay.value).remove((drawable.EpisodeAdapter) it.next());
        }
    }
}
