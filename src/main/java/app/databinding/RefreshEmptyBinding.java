/*
 * Binds a refreshable list layout with an empty-state view, whose root is a RelativeLayout. The
 * public constructor maps the root into a four-slot array. The private one passes 0, the root and
 * null to VideoBaseBinding, then casts the refresh layout, the list and the empty view into
 * locals. It clears the root's tag, stores the binding with setRootTag and calls invalidateAll.
 * From then on dirtyFlags is the only state, written by invalidateAll and executeBindings under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlato.base.view.EmptyView;

import yingshidaquan.non_market.R;

public final class RefreshEmptyBinding extends VideoBaseBinding {

    /**
     * Three child ids fill slots 1 to 3; slot 0 holds the root RelativeLayout.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refreshLayout, 1);
        viewIds.put(R.id.rv, 2);
        viewIds.put(R.id.emptyview, 3);
    }
    // dirty flag
    public long dirtyFlags = -1;

    public RefreshEmptyBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private RefreshEmptyBinding(View root, Object[] bindings) {
        super(0, root, null);
        final EmptyView emptyview = (EmptyView) bindings[3];
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[1];
        final RecyclerView rv = (RecyclerView) bindings[2];
        final RelativeLayout _rootView = (RelativeLayout) bindings[0];
        _rootView.setTag(null);

        setRootTag(root);

        invalidateAll();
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

    @Override
    public final void invalidateAll() {
        // The write to the long is made under the lock so that hasPendingBindings never sees a
        // half-written value. The rebind request itself follows after the lock is released.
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
