/*
 * Concrete binding for a list screen with a title bar, a delete bar, a refresh layout, a
 * RecyclerView and an empty view. All view fields live in RefreshBindingBase and come in through
 * the constructor. The only state of its own is dirtyFlags, guarded by the instance lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without
 * updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import yingshidaquan.non_market.R;

public final class DeleteListBinding extends RefreshBindingBase {

    /**
     * Maps thirteen layout view ids to slot indices 1 through 13, one slot per id.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top, 1);
        viewIds.put(R.id.titleLayout, 2);
        viewIds.put(R.id.back, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.select_delete, 5);
        viewIds.put(R.id.rl_delete, 6);
        viewIds.put(R.id.tv_select, 7);
        viewIds.put(R.id.del, 8);
        viewIds.put(R.id.all, 9);
        viewIds.put(R.id.done, 10);
        viewIds.put(R.id.srl_home_other_child, 11);
        viewIds.put(R.id.rv, 12);
        viewIds.put(R.id.empty, 13);
    }

    /**
     * Bit field of pending changes; zero means nothing is left to bind, and this class only ever
     * sets bit 0x1.
     */
    public long dirtyFlags;

    public DeleteListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView back, ImageView selectDelete, ImageView del, ImageView all, EmptyView empty, RelativeLayout rlDelete, androidx.constraintlayout.widget.ConstraintLayout title, RecyclerView rv, ImageView icon, SmartRefreshLayout srlHomeOtherChild, TextView done) {
        // Views pass to RefreshBindingBase unchanged, in the same order.
        super(bindingComponent, root, back, selectDelete, del, all, empty, rlDelete, title, rv, icon, srlHomeOtherChild, done);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, such as the 0x1 from invalidateAll, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written here; resetting the flags is all a rebind does.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Writes bit 0x1 under the lock, then calls requestRebind outside it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, so callers see every variable as
        // accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class that no field change requires a rebind.
        return false;
    }
}
