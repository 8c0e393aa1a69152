/*
 * Concrete binding for an item layout with two ConstraintLayout sections, an icon and several
 * AppCompatTextView fields, all stored by ReviewItemBindingBase. Its only state of its own is
 * dirtyFlags, guarded by the instance lock. invalidateAll sets bit 0x1 and requests a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings clears the word without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import yingshidaquan.non_market.R;

public final class ReviewItemBinding extends ReviewItemBindingBase {

    /**
     * Maps eight layout view ids, normal through desc2, to slot indices 1 through 8.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.normal, 1);
        viewIds.put(R.id.icon, 2);
        viewIds.put(R.id.desc, 3);
        viewIds.put(R.id.tvTitle, 4);
        viewIds.put(R.id.tag, 5);
        viewIds.put(R.id.reviewLayout, 6);
        viewIds.put(R.id.tvTitle2, 7);
        viewIds.put(R.id.desc2, 8);
    }

    /**
     * Zero means no binding work is pending.
     */
    public long dirtyFlags;

    public ReviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.appcompat.widget.AppCompatTextView desc, androidx.appcompat.widget.AppCompatTextView tvTitle, ImageView icon, androidx.constraintlayout.widget.ConstraintLayout normal, androidx.constraintlayout.widget.ConstraintLayout reviewLayout, androidx.appcompat.widget.AppCompatTextView tag, androidx.appcompat.widget.AppCompatTextView tvtitle2, androidx.appcompat.widget.AppCompatTextView desc2) {
        // Views pass through unchanged, in the base constructor's order.
        super(bindingComponent, root, desc, tvTitle, icon, normal, reviewLayout, tag, tvtitle2, desc2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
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
        // Bit 0x1 is written under the lock, and requestRebind is called only after the lock is
        // released.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled while the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, so field changes never trigger a rebind.
        return false;
    }
}
