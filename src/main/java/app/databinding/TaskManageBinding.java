/*
 * Concrete binding for a layout with no bound expressions, holding eleven view references through
 * its base class. Its only state is a dirty bit in mDirtyFlags: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reports it and executeBindings clears it, each under this object's
 * monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import yingshidaquan.non_market.R;

public final class TaskManageBinding extends app.databinding.TaskManageBindingBase  {

    /**
     * Built once at class load: fourteen layout view ids mapped to indexes 1 through 14 in
     * insertion order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tv_task_title, 4);
        sViewsWithIds.put(R.id.tvEdit, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.edit_layout, 7);
        sViewsWithIds.put(R.id.breakLine, 8);
        sViewsWithIds.put(R.id.rlEdit, 9);
        sViewsWithIds.put(R.id.tvSelect, 10);
        sViewsWithIds.put(R.id.tvDelete, 11);
        sViewsWithIds.put(R.id.rl_loading, 12);
        sViewsWithIds.put(R.id.progressbar, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }

    /**
     * Holds 0x1 after invalidateAll and 0 after executeBindings; no other value is written in this
     * class.
     */
    public long mDirtyFlags;

    public TaskManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , View breakLine
            , LinearLayout editLayout
            , RelativeLayout rlBack
            , RelativeLayout rlEdit
            , RelativeLayout title
            , RelativeLayout rlLoading
            , RecyclerView rv
            , TextView tvTaskTitle
            , TextView tvEdit
            , TextView tvDelete
            , TextView tvSelect
            ) {
        // Parameters are forwarded by position; four RelativeLayouts and four TextViews share
        // types, so reordering them still compiles but binds the wrong views.
        super(bindingComponent, root, breakLine, editLayout, rlBack, rlEdit, title, rlLoading, rv, tvTaskTitle,
                tvEdit, tvDelete, tvSelect);
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and after the flag is set, so hasPendingBindings already reports
        // true during this call.
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so a set bit stays visible until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to evaluate.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to handle.
        return false;
    }
}
