package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlato.base.view.EmptyView;

public final class ListFragmentBinding extends BaseListBinding {
    /**
     * Maps each view id to its slot in objArr: refreshLayout 1, rv 2, emptyview 3. Slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so i_m9prz is true from construction until i_mp9zr clears it.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(yingshidaquan.non_market.R.id.refreshLayout, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.rv, 2);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.emptyview, 3);
    }

    public ListFragmentBinding(View view) {
        // The size 4 must be one more than the highest slot in sViewsWithIds, so adding an id
        // means raising it.
        this(view, i_zrpm9(view, 4, null, sViewsWithIds));
    }

    private ListFragmentBinding(View view, Object[] objArr) {
        super(null, view, (EmptyView) objArr[3], (SwipeRefreshLayout) objArr[1], (RecyclerView) objArr[2]);
        ((RelativeLayout) objArr[0]).setTag(null);
        i_zr9mp(view);
        i_zrmp9();
    }

    @Override
    public final boolean i_m9prz() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void i_mp9zr() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void i_zrmp9() {
        synchronized (this) {
            // The flag is set before i_zrp9m, so i_m9prz already reports true during that call.
            this.mDirtyFlags = 1;
        }
        i_zrp9m();
    }
}
