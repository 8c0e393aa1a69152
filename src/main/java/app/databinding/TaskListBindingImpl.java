/*
 * Concrete list-screen binding that passes its four views straight to TaskListBinding. It keeps a
 * one-bit dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears,
 * and it binds no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;

import yingshidaquan.non_market.R;

public final class TaskListBindingImpl extends TaskListBinding {

    // View ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Six ids get indices 1 to 6; title, ivBack and tv_task_title have no field, and
        // rootLayout has no entry.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tv_task_title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.empty, 6);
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
            // This class stores only 0 or 1, so pending means invalidateAll ran after the last
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public TaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               EmptyView empty, RelativeLayout rlBack, RelativeLayout rootLayout,
                               RecyclerView rv) {
        super(bindingComponent, root
            , empty
            , rlBack
            , rootLayout
            , rv
        );
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing to observe with a local field count of 0.
        return false;
    }
}
