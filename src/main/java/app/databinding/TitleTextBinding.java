/*
 * Concrete binding whose only view, a title TextView, is kept by AbstractTextBinding. It adds a
 * dirtyFlags word under the instance lock. invalidateAll sets that word to 0x1, and
 * executeBindings clears it without writing to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class TitleTextBinding extends AbstractTextBinding {

    /**
     * Maps the title view id to slot index 1.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
    }

    /**
     * Zero means no rebind is pending.
     */
    public long dirtyFlags;

    public TitleTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, TextView titleText) {
        // The title view goes straight to AbstractTextBinding.
        super(_bindingComponent, root, titleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is written under the lock; requestRebind then runs without it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
