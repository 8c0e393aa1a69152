/*
 * Concrete clear-cache binding that takes its views from the caller instead of mapping them from a
 * root. dirtyFlags is its only state: invalidateAll writes it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock. No view is written by any method here,
 * and setVariable and onFieldChange leave the flags unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import yingshidaquan.non_market.R;

/**
 * The caller passes in every view, and this constructor never marks itself. So dirtyFlags stays 0,
 * and hasPendingBindings is false until invalidateAll runs.
 */
public final class ClearCacheBinding extends ClearCacheBaseBinding  {

    /**
     * Pairs seven layout ids with the indices 1 to 7.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.done, 3);
        viewIds.put(R.id.btnLayout, 4);
        viewIds.put(R.id.original, 5);
        viewIds.put(R.id.cache, 6);
        viewIds.put(R.id.recyclerView, 7);
    }
    // dirty flag
    public long dirtyFlags;

    public ClearCacheBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, TextView titleView, TextView subtitleView, ConstraintLayout buttonLayout,TextView doneView, RecyclerView recyclerView) {
        super(bindingComponent, root,titleView, subtitleView, buttonLayout,doneView,recyclerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Writes exactly 1 rather than adding bits. It calls requestRebind after releasing the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
