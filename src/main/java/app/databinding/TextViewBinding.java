/*
 * Concrete binding for a layout with one TextView, which TextViewBindingBase stores. It tracks a
 * dirtyFlags word under the instance lock. invalidateAll sets that word to 0x1 and requests a
 * rebind, and executeBindings only resets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class TextViewBinding extends TextViewBindingBase {

    /**
     * Maps the single layout view id to slot index 1.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textView, 1);
    }

    /**
     * Nonzero means a rebind is still pending.
     */
    public long dirtyFlags;

    public TextViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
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
        // Bit 0x1 is set first; requestRebind runs after the lock is released.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
