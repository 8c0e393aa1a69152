/*
 * Binds a status row whose icon, root layout and label are passed in already resolved. Its only
 * state is a dirty flag, read and written under the object's lock. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0 without touching any view, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class StatusItemBinding extends BaseStatusBinding {
    /**
     * Maps tvLine to slot 1 and ivStatus to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, unlike the -1 in ListFragmentBinding, so hasPendingBindings returns false until invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(yingshidaquan.non_market.R.id.tvLine, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.ivStatus, 2);
    }

    public StatusItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        // The views arrive already resolved, and this constructor calls neither setRootTag nor
        // invalidateAll.
        super(dataBindingComponent, view, imageView, relativeLayout, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as set without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every observed field, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
