/*
 * Accessibility helper that presents each slider value (thumb) as a virtual view, identified by
 * its index in getValues(). It fills node info with range, actions, description and bounds. It
 * handles scroll-forward, scroll-backward and set-progress actions by moving that one value. Hit
 * testing and node population share one scratch Rect, which is overwritten on every bounds lookup.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.material.R;

import accessibility.CoroutineContextKey;

import app.util4.CacheUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class i_rm9zp_2 extends touchhelper.AppInstance {
    public final BaseSlider i_rp9mz;
    /**
     * Scratch rectangle filled with a thumb's bounds on each lookup; it holds nothing between
     * calls.
     */
    public final Rect i_rp9zm;

    public i_rm9zp_2(BaseSlider baseSlider) {
        super(baseSlider);
        this.i_rp9zm = new Rect();
        this.i_rp9mz = baseSlider;
    }

    @Override
    public final boolean performAccessibilityAction(int virtualViewId, int action, Bundle bundle) {
        BaseSlider baseSlider = this.i_rp9mz;
        if (!baseSlider.isEnabled()) {
            return false;
        }
        // 4096 and 8192 are the standard scroll-forward and scroll-backward action ids. Apart from
        // those, only set-progress is accepted.
        if (action != 4096 && action != 8192) {
            if (action != android.R.id.accessibilityActionSetProgress) {
                return false;
            }
            // Set-progress needs the progress argument; a missing bundle or key leaves the action
            // unhandled.
            if (bundle == null || !bundle.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
                return false;
            }
            float progress = bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
            int ignored = BaseSlider.i_p9zmr;
            // When i_r9zmp returns false for this value and index, the action is reported as
            // unhandled and nothing is redrawn or invalidated.
            if (!baseSlider.i_r9zmp(progress, virtualViewId)) {
                return false;
            }
            baseSlider.i_r9pzm();
            baseSlider.postInvalidate();
            invalidateVirtualView(virtualViewId);
            return true;
        }
        int ignored = BaseSlider.i_p9zmr;
        float step = baseSlider.stepSize;
        // A zero step size falls back to a step of 1.
        if (step == 0.0f) {
            step = 1.0f;
        }
        float valueTo = baseSlider.valueTo;
        float valueFrom = baseSlider.valueFrom;
        // Enlarge the step when the range holds more than 20 of them
        if (!((valueTo - valueFrom) / step <= 20)) {
            // Example: range 0..100 with step 1 gives 100 steps, and 100/20 rounds to 5, so each
            // action moves 5. With range 0..30 and step 1, 30/20 = 1.5 rounds to 2.
            step *= (float) Math.round(((valueTo - valueFrom) / step) / 20);
        }
        // Scroll-backward moves toward the lower end.
        if (action == 8192) {
            step = -step;
        }
        // In right-to-left layouts the sign flips again, so scroll-backward ends up adding the
        // step.
        if (baseSlider.isRtl()) {
            step = -step;
        }
        // The new value is clamped into the slider range. For example, value 98 plus step 5 with
        // valueTo 100 becomes 100.
        if (!baseSlider.i_r9zmp(CacheUtils.clamp(((Float) baseSlider.getValues().get(virtualViewId)).floatValue() + step, baseSlider.getValueFrom(), baseSlider.getValueTo()), virtualViewId)) {
            return false;
        }
        baseSlider.i_r9pzm();
        baseSlider.postInvalidate();
        invalidateVirtualView(virtualViewId);
        return true;
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, CoroutineContextKey coroutineContextKey) {
        // Set-progress is always offered. Scroll actions are added only while enabled, and only
        // when the value is not already at that end of the range.
        coroutineContextKey.addAction(accessibility.AdLoader.ACTION_SET_PROGRESS);
        BaseSlider baseSlider = this.i_rp9mz;
        List values = baseSlider.getValues();
        float floatValue = ((Float) values.get(virtualViewId)).floatValue();
        float valueFrom = baseSlider.getValueFrom();
        float valueTo = baseSlider.getValueTo();
        if (baseSlider.isEnabled()) {
            if (floatValue > valueFrom) {
                coroutineContextKey.addAction(8192);
            }
            if (floatValue < valueTo) {
                coroutineContextKey.addAction(4096);
            }
        }
        // Range type 1 is the float range type, carrying the bounds and the current value.
        AccessibilityNodeInfo.RangeInfo rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, floatValue);
        AccessibilityNodeInfo accessibilityNodeInfo = coroutineContextKey.nodeInfo;
        accessibilityNodeInfo.setRangeInfo(rangeInfo);
        // The node reports itself as a SeekBar so that services treat it as a seek control.
        coroutineContextKey.setClassName(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (baseSlider.getContentDescription() != null) {
            sb.append(baseSlider.getContentDescription());
            sb.append(",");
        }
        String sanitizeValueForAccessibility = baseSlider.formatValue(floatValue);
        int size = values.size();
        String string = baseSlider.getContext().getString(R.string.material_slider_value);
        String str = "";
        // With several thumbs, the last index gets the range-end label and index 0 gets the
        // range-start label. Middle thumbs get an empty label in place of the generic value label.
        if (size > 1) {
            if (virtualViewId == baseSlider.getValues().size() - 1) {
                str = baseSlider.getContext().getString(R.string.material_slider_range_end);
            } else if (virtualViewId == 0) {
                str = baseSlider.getContext().getString(R.string.material_slider_range_start);
            }
            string = str;
        }
        Locale locale = Locale.US;
        // The result reads as an optional content description and comma, then the label, a comma
        // and space, and the formatted value.
        sb.append(string + ", " + sanitizeValueForAccessibility);
        coroutineContextKey.setContentDescription(sb.toString());
        Rect rect = this.i_rp9zm;
        // The rect that i_r9pmz fills for this index becomes the node's bounds in its parent.
        baseSlider.i_r9pmz(virtualViewId, rect);
        coroutineContextKey.setBoundsInParent(rect);
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // Returns the first index whose bounds contain the point truncated to ints, or -1 when no
        // thumb does.
        int i = 0;
        while (true) {
            BaseSlider baseSlider = this.i_rp9mz;
            if (i >= baseSlider.getValues().size()) {
                return -1;
            }
            Rect rect = this.i_rp9zm;
            baseSlider.i_r9pmz(i, rect);
            if (rect.contains((int) x, (int) y)) {
                return i;
            }
            i++;
        }
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Every value index is reported visible, in ascending order.
        for (int i = 0; i < this.i_rp9mz.getValues().size(); i++) {
            arrayList.add(Integer.valueOf(i));
        }
    }
}
