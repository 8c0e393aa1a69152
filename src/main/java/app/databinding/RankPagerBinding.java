/*
 * Concrete binding for a page with an empty view, a ConstraintLayout and a ViewPager, all passed
 * on to ViewPagerLayoutBinding. Its only state is dirtyFlags, guarded by the instance lock.
 * invalidateAll writes bit 0x1 and calls requestRebind outside the lock, and executeBindings
 * resets the word to zero without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;

import yingshidaquan.non_market.R;

public final class RankPagerBinding extends ViewPagerLayoutBinding {

    /**
     * Maps five layout view ids to slot indices 1 through 5.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.tv_task_title, 2);
        viewIds.put(R.id.collapsing_layout, 3);
        viewIds.put(R.id.vp_rank, 4);
        viewIds.put(R.id.emptyview, 5);
    }

    public long dirtyFlags;

    public RankPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EmptyView empty, androidx.constraintlayout.widget.ConstraintLayout layout1, ViewPager vp) {
        super(bindingComponent, root, empty, layout1, vp);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from invalidateAll until the next executeBindings.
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: no field change triggers a rebind.
        return false;
    }
}
