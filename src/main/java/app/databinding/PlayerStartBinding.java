package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class PlayerStartBinding extends app.databinding.PlayerStartBindingBase  {

    /**
     * Maps view ids to indices 1 to 6. Values are kept nonzero because SparseIntArray.get gives 0
     * for a missing id. There are six ids but four view arguments, so index and argument order
     * differ.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
    }

    public long mDirtyFlags;

    public PlayerStartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , ImageView bg
            , ImageView icon
            , RelativeLayout loading
            , TextView tvStart
            ) {
        super(bindingComponent, root, bg, icon, loading, tvStart);
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x1L is the only flag.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock after the flag is set, so hasPendingBindings already returns true.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
