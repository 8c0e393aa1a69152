/*
 * Binds a pager layout. mapBindings fills a three-slot array from the root: the root
 * ConstraintLayout in slot 0 becomes rootLayout, slot 1 becomes the pager and slot 2 the
 * RelativeLayout. The constructor then clears the root's tag, stores the binding with setRootTag
 * and calls invalidateAll. The binding reports pending work until executeBindings resets
 * dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import yingshidaquan.non_market.R;

public final class ViewPagerBinding extends ViewPagerBaseBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pager, 1);
        viewIds.put(R.id.loading, 2);
    }
    // dirty flag
    public long dirtyFlags = -1;

    public ViewPagerBinding(
            View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private ViewPagerBinding(View root, Object[] bindings) {
        super(null, root,
                (RelativeLayout) bindings[2],
                (ViewPager2) bindings[1],
                (ConstraintLayout) bindings[0]);
        // rootLayout came from slot 0, which is the root view, so this clears the root's own tag
        // before setRootTag stores the binding on it.
        rootLayout.setTag(null);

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
