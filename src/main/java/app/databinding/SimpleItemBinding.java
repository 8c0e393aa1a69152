/*
 * Binding for an item whose ids for an icon, a description and a title are listed in viewsWithIds,
 * with construction left entirely to the parent. It tracks a single dirty flag under its own lock,
 * set by invalidateAll and cleared by executeBindings. It binds no variables or observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import yingshidaquan.non_market.R;

public final class SimpleItemBinding extends VideoBaseBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.desc, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
    }
    
    /**
     * Starts at 0, so no bindings are reported pending until invalidateAll runs.
     */
    public long dirtyFlags;
    
    @Override
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    /**
     * All three arguments are passed on unchanged and in the same order.
     */
    public SimpleItemBinding(
        int localFieldCount,
        @NonNull View root,
        Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
