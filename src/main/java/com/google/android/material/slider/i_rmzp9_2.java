/*
 * Scroll listener that calls ensureLabelsAdded on the slider whenever the view tree reports a
 * scroll change.
 */
package com.google.android.material.slider;

import android.view.ViewTreeObserver;

public final class i_rmzp9_2 implements ViewTreeObserver.OnScrollChangedListener {
    public final BaseSlider i_mrpz9;

    public i_rmzp9_2(BaseSlider baseSlider) {
        this.i_mrpz9 = baseSlider;
    }

    @Override
    public final void onScrollChanged() {
        int ignored = BaseSlider.DEF_STYLE_RES;
        this.i_mrpz9.ensureLabelsAdded();
    }
}
