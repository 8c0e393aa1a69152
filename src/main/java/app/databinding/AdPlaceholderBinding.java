/*
 * Wraps an ad placeholder root that exposes one FrameLayout and binds no variables. Its only state
 * is mDirtyFlags, which invalidateAll sets to 1 before asking for a rebind, hasPendingBindings
 * reads, and executeBindings clears without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class AdPlaceholderBinding extends androidx.databinding.ViewDataBinding {

    public static final int sNone;

    /**
     * 0 means nothing is pending and 1 means invalidated; this class stores no other value.
     */
    public long mDirtyFlags;

    public final FrameLayout flAdPlaceholder;

    static {
        sNone = 0;
    }

    public AdPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                FrameLayout flAdPlaceholder) {
        // A local field count of 0 means no observables are tracked, so onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0);
        this.flAdPlaceholder = flAdPlaceholder;
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
