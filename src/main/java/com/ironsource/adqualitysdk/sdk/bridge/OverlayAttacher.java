/*
 * A task that stretches a touch overlay over its whole parent group and hooks a layout-change
 * listener onto that parent, so the group is checked again after each layout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class OverlayAttacher extends Task2 {
    private View.OnLayoutChangeListener listener;
    private RelativeLayout overlay;
    private ViewGroup parent;

    public OverlayAttacher(ViewGroup viewGroup, RelativeLayout relativeLayout, View.OnLayoutChangeListener onLayoutChangeListener) {
        this.parent = viewGroup;
        this.overlay = relativeLayout;
        this.listener = onLayoutChangeListener;
    }

    @Override
    public final void execute() {
        // -1 is MATCH_PARENT for both dimensions, so the overlay covers the full area of the
        // parent.
        this.parent.addView(this.overlay, new ViewGroup.LayoutParams(-1, -1));
        // Removing before adding keeps the listener registered only once, even if this task runs
        // again for the same parent.
        this.parent.removeOnLayoutChangeListener(this.listener);
        this.parent.addOnLayoutChangeListener(this.listener);
    }
}
