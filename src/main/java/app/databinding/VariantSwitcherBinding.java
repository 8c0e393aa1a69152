package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.media3.ProxyRequest;

import yingshidaquan.non_market.R;

public final class VariantSwitcherBinding extends BaseSwitcherBinding {
    public static final ProxyRequest INCLUDES = new ProxyRequest(1);
    /**
     * Starts at -1, which is nonzero, so i_m9prz reports true until i_mp9zr clears it.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout rootLayout;

    // Registers the two layouts included into the root view.
    static {
        // These three arrays run in parallel: entry k of layoutNames and layoutIds fills
        // objArr[indexes[k]]. So oo0cyoo00 fills slot 1 and oo00muign fills slot 2. Reordering any
        // one array breaks the constructor's casts.
        String[] layoutNames = {"oo0cyoo00", "oo00muign"};
        int[] indexes = {1, 2};
        int[] layoutIds = {R.layout.oo0cyoo00, R.layout.oo00muign};
        ((String[][]) INCLUDES.layoutNames)[0] = layoutNames;
        ((int[][]) INCLUDES.layoutIndexes)[0] = indexes;
        ((int[][]) INCLUDES.layoutIds)[0] = layoutIds;
    }

    public VariantSwitcherBinding(View view) {
        // The array has 3 slots: the root at 0 and the two included bindings at 1 and 2.
        this(view, i_zrpm9(view, 3, INCLUDES, null));
    }

    private VariantSwitcherBinding(View view, Object[] objArr) {
        // Slot 2 is passed as first and slot 1 as second.
        super(null, view, (BaseSearchBinding) objArr[2], (HomeFragmentBaseBinding) objArr[1]);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Link the included bindings back to this one.
        if (this.first != null) {
            this.first.i_mprz9 = this;
        }
        if (this.second != null) {
            this.second.i_mprz9 = this;
        }
        i_zr9mp(view);
        i_zrmp9();
    }

    @Override
    public final boolean i_m9prz() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock, and the children are asked afterwards, outside it.
        // second is checked before first, and the check stops at the first true.
        if (this.second.i_m9prz() || this.first.i_m9prz()) {
            return true;
        }
        return false;
    }

    @Override
    public final void i_mp9zr() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.second.i_m9rpz();
        this.first.i_m9rpz();
    }

    @Override
    public final void i_zrmp9() {
        synchronized (this) {
            // Any nonzero value makes i_m9prz true. Both children are updated before i_zrp9m runs.
            this.mDirtyFlags = 4;
        }
        this.second.i_zrmp9();
        this.first.i_zrmp9();
        i_zrp9m();
    }
}
