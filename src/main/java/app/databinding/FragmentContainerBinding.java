/*
 * Binds a layout whose ConstraintLayout root holds one FrameLayout container. mapBindings fills a
 * two-slot array; slot 1 goes to the CardBaseBinding constructor and slot 0 is the root. After
 * tagging the root the constructor calls invalidateAll, and from then on dirtyFlags alone decides
 * hasPendingBindings, while executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import yingshidaquan.non_market.R;

public final class FragmentContainerBinding extends CardBaseBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Only one id is mapped, to slot 1. The size of 2 passed to mapBindings covers it plus the
        // root in slot 0.
        viewIds.put(R.id.frament_id, 1);
    }
    // dirty flag
    public long dirtyFlags = -1;

    public FragmentContainerBinding(
            View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private FragmentContainerBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1]);
        final ConstraintLayout _rootView = (ConstraintLayout) bindings[0];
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
