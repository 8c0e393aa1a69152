package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.dorrivio.av.controller.view.AvGestureView;

/**
 * Animation end listener that does one job per kind. Kind 3: when AvGestureView's long-press fade
 * ends, its centre container is hidden (onGestureEnd shows it again).
 */
public final class i_rmp9z_2 extends AnimatorListenerAdapter {

    public final Object target;
    public final int kind;

    public i_rmp9z_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 3) {
            ((AvGestureView) target).centerContainer.setVisibility(View.GONE);
        }
    }
}
