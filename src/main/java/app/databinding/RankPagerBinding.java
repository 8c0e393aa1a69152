package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;

import yingshidaquan.non_market.R;

public final class RankPagerBinding extends ViewPagerLayoutBinding {

    /**
     * Five ids but only three constructor views, so at least two ids here have no field.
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

    public RankPagerBinding(androidx.databinding.i_rmpz9_2 bindingComponent, View root, EmptyView empty, androidx.constraintlayout.widget.ConstraintLayout layout1, ViewPager vp) {
        super(bindingComponent, root, empty, layout1, vp);
    }

    @Override
    public final boolean i_m9prz() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void i_mp9zr() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void i_zrmp9() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        i_zrp9m();
    }

}
