/*
 * Concrete binding for a layout with no bound expressions: one dirty bit in mDirtyFlags is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under this
 * object's monitor, while the view references live in the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class SettingsBinding extends app.databinding.SettingsBindingBase  {

    /**
     * Filled once when the class loads; keys are layout view ids and values run 1 to 10 in
     * insertion order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.download, 3);
        sViewsWithIds.put(R.id.update, 4);
        sViewsWithIds.put(R.id.tvupdate, 5);
        sViewsWithIds.put(R.id.version, 6);
        sViewsWithIds.put(R.id.score, 7);
        sViewsWithIds.put(R.id.feedback, 8);
        sViewsWithIds.put(R.id.show_progress, 9);
        sViewsWithIds.put(R.id.cb, 10);
    }

    /**
     * Only bit 0x1 is ever set here, and every shown read and write holds this object's monitor.
     */
    public long mDirtyFlags;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , CheckBox cb
            , RelativeLayout download
            , RelativeLayout feedback
            , LinearLayout score
            , TextView tvTitle
            , RelativeLayout title
            , TextView version
            ) {
        // Arguments go to the base constructor by position, so two parameters of the same type,
        // such as download and feedback, can be swapped without a compile error.
        super(bindingComponent, root, cb, download, feedback, score, tvTitle, title, version);
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to evaluate.
    @Override
    public final void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, stores nothing, and returns true in every case.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
