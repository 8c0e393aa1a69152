/*
 * Concrete binding over PlainBinding that adds only a dirtyFlags word, guarded by the instance
 * lock. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports any nonzero
 * value, and executeBindings resets the word without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import yingshidaquan.non_market.R;

public final class TitleBinding extends PlainBinding {

    /**
     * Maps one layout view id to slot index 1.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
    }

    public long dirtyFlags;

    public TitleBinding(int _bindingComponent, View root, Object bindings) {
        // Arguments pass to PlainBinding unchanged, in the same order.
        super(_bindingComponent, root, bindings);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as handled and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
