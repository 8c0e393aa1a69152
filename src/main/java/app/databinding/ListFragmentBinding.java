/*
 * Builds the list screen binding from an inflated view. mapBindings fills a four-slot array with
 * the root at 0 and the refresh layout, list and empty view at 1 to 3. The private constructor
 * casts those slots into BaseListBinding's fields. It then attaches the binding to the root and
 * calls invalidateAll, which sets the dirty flag and requests a rebind; executeBindings only
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlato.base.view.EmptyView;

public final class ListFragmentBinding extends BaseListBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings is true from construction until executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(yingshidaquan.non_market.R.id.refreshLayout, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.rv, 2);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.emptyview, 3);
    }

    /**
     * Four slots: the root at 0 plus the three ids in sViewsWithIds.
     */
    public ListFragmentBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ListFragmentBinding(View view, Object[] objArr) {
        // Slots follow sViewsWithIds: refreshLayout is 1, rv is 2 and emptyview is 3, so objArr[3]
        // becomes emptyView.
        super(null, view, (EmptyView) objArr[3], (SwipeRefreshLayout) objArr[1], (RecyclerView) objArr[2]);
        ((RelativeLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view after the root's tag has been cleared.
        setRootTag(view);
        invalidateAll();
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
            // The flag is set before requestRebind, so hasPendingBindings already reports true during that call.
            this.mDirtyFlags = 1;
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
