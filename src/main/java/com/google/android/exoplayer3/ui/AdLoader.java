/*
 * Routes one ValueAnimator's updates to a target chosen by the kind fixed at construction, so one
 * listener class can drive several unrelated views. On each update it reads the animator's current
 * value or fraction and pushes it into the target. Each branch casts target to the type that
 * branch expects, so a target of the wrong type for its kind fails with ClassCastException on the
 * first update.
 */
package com.google.android.exoplayer3.ui;

import android.animation.ValueAnimator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

import effects.FadeHolder;
import graphics.ColorTools;
import motion.AnimationMath;

public final class AdLoader implements ValueAnimator.AnimatorUpdateListener {
  public final int kind;
  public final Object target;

  public AdLoader(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    Object target = this.target;
    switch (kind) {
      case 0:
        DefaultTimeBar bar = (DefaultTimeBar) target;
        bar.scrubberScale = (Float) animator.getAnimatedValue();
        // Only the bar's dirty rectangle is redrawn, not the whole view.
        bar.invalidate(bar.dirtyRect);
        break;
      case 1:
        float fraction = animator.getAnimatedFraction();
        // The scrim color is built from 0x99000000 and a value that AnimationMath.lerp
        // interpolates by the animated fraction.
        int color = ColorTools.setAlphaComponent(0x99000000,
                AnimationMath.lerp(com.google.android.material.navigation.i_rmz9p_2.i_rmzp9, fraction, 0));
        ((DrawerLayout) target).setScrimColor(color);
        break;
      case 2:
        float progress = (Float) animator.getAnimatedValue();
        DrawerArrowDrawable drawerDrawable = (DrawerArrowDrawable) target;
        // Skipping equal values avoids an invalidateSelf redraw when the animated value has not
        // changed.
        if (drawerDrawable.i_rzpm9 != progress) {
          drawerDrawable.i_rzpm9 = progress;
          drawerDrawable.invalidateSelf();
        }
        break;
      case 3:
        float res = (Float) animator.getAnimatedValue();
        ((com.google.android.material.internal.i_rm9zp_2) target).i_rmzp9(res);
        break;
      case 4:
        com.google.android.material.textfield.i_rz9pm_2 indicator =
            (com.google.android.material.textfield.i_rzm9p) target;
        float alpha = (Float) animator.getAnimatedValue();
        indicator.i_rmp9z.setAlpha(alpha);
        break;
      case 5:
        FadeHolder holder = (FadeHolder) target;
        final float alpha2 = (Float) animator.getAnimatedValue();
        // Scales the 0..1 animated value to 0..255. For example, 0.5 gives 127, because the cast
        // truncates 127.5.
        final int alpha1 = (int) (255 * alpha2);
        holder.view.setAlpha(alpha1);
        holder.fraction = alpha2;
        break;
      default:
        // Every kind above 5, and every negative kind, reaches this branch. It passes the layout's
        // current bounds unchanged together with the new radius.
        float radius = (Float) animator.getAnimatedValue();
        ClippableRoundedCornerLayout layout = (ClippableRoundedCornerLayout) target;
        layout.i_rmzp9(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom(), radius);
    }
  }
}
