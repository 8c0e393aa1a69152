/*
 * Binds a layout made of a ConstraintLayout and one text view, both supplied by the caller and
 * forwarded to the parent in that order. A single dirty flag guarded by this object's monitor
 * records pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without binding any values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import yingshidaquan.non_market.R;

import androidx.databinding.DataBindingComponent;

public final class TextLayoutBinding extends ConstraintTextBindingBase {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv, 1);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until the first invalidateAll.
     */
    public long dirtyFlags;

    @Override

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public TextLayoutBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull ConstraintLayout layout,
        @NonNull TextView tv) {
        super(bindingComponent, root, layout, tv);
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
