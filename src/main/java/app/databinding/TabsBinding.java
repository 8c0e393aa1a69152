package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_rmpz9_2;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends BaseTabsBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so i_m9prz stays false until i_zrmp9 sets it to 1. The constructor never does
     * that.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids take slots 1 to 6. An array indexed by this map needs at least 7 entries, with
        // the root at 0.
        sparseIntArray.put(yingshidaquan.non_market.R.id.title, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tv_task_title, 2);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.collapsing_layout, 3);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tl_rank, 4);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.vp_rank, 5);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.emptyview, 6);
    }

    public TabsBinding(i_rmpz9_2 dataBindingComponent, View view, EmptyView emptyView, TabLayout tabLayout, ConstraintLayout constraintLayout, ViewPager viewPager) {
        super(dataBindingComponent, view, emptyView, tabLayout, constraintLayout, viewPager);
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
            // The flag is set inside the lock before i_zrp9m is called.
            this.mDirtyFlags = 1;
        }
        i_zrp9m();
    }
}
