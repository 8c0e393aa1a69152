/*
 * Drives a side sheet's margin during a ValueAnimator run. On each frame it interpolates between
 * targetMargin and 0 by the animated fraction. It writes the result into the shared layout params
 * through the behavior's i_mrpz9 helper, then asks the view to lay out again.
 */
package app.ui.tasks;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import animation.InterpolationUtils;

public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int targetMargin;
    public final View view;

    public SideSheetAnimatorListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int targetMargin, View view) {
        this.behavior = behavior;
        this.params = params;
        this.targetMargin = targetMargin;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.behavior.i_mrpz9.setMargin(this.params, InterpolationUtils.interpolate(
                this.targetMargin, valueAnimator.getAnimatedFraction(), 0));
        // Changing params alone does not move the view, so a new layout pass is requested on every
        // frame to apply the margin.
        this.view.requestLayout();
    }
}
