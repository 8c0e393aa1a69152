/*
 * Concrete refreshable list binding that forwards caller-supplied views to RefreshListBaseBinding
 * without mapping them from a root. Its only state is dirtyFlags: invalidateAll sets it to 1,
 * executeBindings sets it to 0, and hasPendingBindings reports whether it is nonzero, each under
 * the instance lock. setVariable and onFieldChange leave the flags alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlato.base.view.EmptyView;

import yingshidaquan.non_market.R;

/**
 * Views come from the caller. dirtyFlags starts at 0, so hasPendingBindings reports false until invalidateAll is
 * called.
 */
public final class RefreshListBinding2 extends RefreshListBaseBinding {

    /**
     * Holds the same three ids as RefreshEmptyBinding, in slots 1 to 3.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refreshLayout, 1);
        viewIds.put(R.id.rv, 2);
        viewIds.put(R.id.emptyview, 3);
    }
    // dirty flag
    public long dirtyFlags;

    public RefreshListBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, EmptyView emptyView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root,emptyView, refreshLayout, recyclerView);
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
     * Overwrites the flags with 1, then calls requestRebind outside the lock.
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
