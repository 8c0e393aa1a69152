/*
 * Concrete binding for a pull-to-refresh list built from a SwipeRefreshLayout, a RecyclerView and
 * an empty view, all held in RefreshListBindingBase. It keeps one dirtyFlags word under the
 * instance lock. invalidateAll sets that word to 0x1, and executeBindings resets it to zero
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lanlato.base.view.EmptyView;

import yingshidaquan.non_market.R;

public final class RefreshListBinding extends RefreshListBindingBase {

    /**
     * Maps three layout view ids to slot indices 1 through 3.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refreshLayout, 1);
        viewIds.put(R.id.rv, 2);
        viewIds.put(R.id.emptyview, 3);
    }

    public long dirtyFlags;

    public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EmptyView empty, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rv) {
        super(bindingComponent, root, empty, refreshLayout, rv);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from invalidateAll until the next executeBindings.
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
        // Sets 0x1 under the lock; requestRebind then runs without it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set but keeps none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
