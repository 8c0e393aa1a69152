/*
 * Runnable that sends accessibility event type 4 (view selected) for one virtual thumb through the
 * slider's helper. The target index i_mrpz9 is -1 until a caller sets it.
 */
package com.google.android.material.slider;

public final class i_rmp9z_2 implements Runnable {
    public int i_mrpz9;
    public final BaseSlider i_mrp9z;

    public i_rmp9z_2(BaseSlider baseSlider) {
        this.i_mrp9z = baseSlider;
        this.i_mrpz9 = -1;
    }

    @Override
    public final void run() {
        this.i_mrp9z.accessibilityHelper.sendEventForVirtualView(this.i_mrpz9, 4);
    }
}
