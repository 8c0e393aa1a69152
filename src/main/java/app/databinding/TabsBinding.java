/*
 * Binds the tabbed screen, taking its empty view, tab strip, collapsing layout and pager already
 * resolved through the constructor. A dirty flag guarded by the object's lock ties the calls
 * together. invalidateAll sets it to 1 and then requests a rebind, executeBindings sets it back to
 * 0 without updating any view, and hasPendingBindings tells whether it is nonzero. Variables and
 * observed fields have no effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends BaseTabsBinding {
    /**
     * Gives six view ids slots 1 to 6, from title at 1 to emptyview at 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll sets it to 1. The constructor never does
     * that.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(yingshidaquan.non_market.R.id.title, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tv_task_title, 2);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.collapsing_layout, 3);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tl_rank, 4);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.vp_rank, 5);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.emptyview, 6);
    }

    public TabsBinding(DataBindingComponent dataBindingComponent, View view, EmptyView emptyView, TabLayout tabLayout, ConstraintLayout constraintLayout, ViewPager viewPager) {
        super(dataBindingComponent, view, emptyView, tabLayout, constraintLayout, viewPager);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only clears the flag, because there are no binding expressions to run.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock before requestRebind is called.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
