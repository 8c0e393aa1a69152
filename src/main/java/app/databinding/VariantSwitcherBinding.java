/*
 * Binds a FrameLayout root that includes two child layouts, and forwards its binding lifecycle to
 * their bindings. mapBindings, guided by INCLUDES, fills a three-slot array with the root and the
 * two child bindings. The constructor stores them, links them as contained bindings, and then
 * invalidates them along with itself. Pending state is the union of this binding's dirty flag and
 * both children's. executeBindings clears its own flag and then runs each child, and invalidateAll
 * marks all three before requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import yingshidaquan.non_market.R;

public final class VariantSwitcherBinding extends BaseSwitcherBinding {
    /**
     * Sized for the three array slots: the root and the two included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true until executeBindings clears it.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout rootLayout;

    // Registers the two layouts included into the root view.
    static {
        String[] layoutNames = {"oo0cyoo00", "oo00muign"};
        int[] indexes = {1, 2};
        int[] layoutIds = {R.layout.oo0cyoo00, R.layout.oo00muign};
        // Both includes sit inside view 0, the root, and take slots 1 and 2 in the order of the
        // names and layout ids.
        INCLUDES.setIncludes(0, layoutNames, indexes, layoutIds);
    }

    public VariantSwitcherBinding(View view) {
        // No id map is passed, so only the root and the two includes are collected.
        this(view, mapBindings(null, view, 3, INCLUDES, null));
    }

    private VariantSwitcherBinding(View view, Object[] objArr) {
        // Slot 2, the second include, becomes first, and slot 1, the first include, becomes
        // second.
        super(null, view, (BaseSearchBinding) objArr[2], (HomeFragmentBaseBinding) objArr[1]);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Link the included bindings back to this one.
        setContainedBinding(this.first);
        setContainedBinding(this.second);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are queried after this object's lock is released; second is asked before
        // first.
        if (this.second.hasPendingBindings() || this.first.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, second before first.
        executeBindingsOn(this.second);
        executeBindingsOn(this.first);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. Both children are updated before requestRebind runs.
            this.mDirtyFlags = 4;
        }
        this.second.invalidateAll();
        this.first.invalidateAll();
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
