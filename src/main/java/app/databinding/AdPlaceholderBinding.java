package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Final binding with no separate Impl class. It holds its single view and dirty state itself and
 * keeps no view-index map.
 */
public final class AdPlaceholderBinding extends androidx.databinding.i_rzpm9_2 {

    public static final int sNone;

    public long mDirtyFlags;

    public final FrameLayout flAdPlaceholder;

    static {
        sNone = 0;
    }

    public AdPlaceholderBinding(androidx.databinding.i_rmpz9_2 bindingComponent, View root,
                                FrameLayout flAdPlaceholder) {
        super(0, root, bindingComponent);
        this.flAdPlaceholder = flAdPlaceholder;
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean i_m9prz() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public final void i_mp9zr() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void i_zrmp9() {
        synchronized (this) {
            // Same single bit as 0x1L in the other bindings, and any nonzero value reads as
            // pending.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the monitor is never held during the call.
        i_zrp9m();
    }
}
