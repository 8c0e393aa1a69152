package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_rmpz9_2;

import yingshidaquan.non_market.R;

public final class SortBinding extends BaseSortBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so i_m9prz is false until i_zrmp9 sets it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tvSort takes slot 1 and tv slot 2. An array indexed by this map needs at least 3
        // entries.
        sparseIntArray.put(R.id.tvSort, 1);
        sViewsWithIds.put(R.id.tv, 2);
    }

    public SortBinding(i_rmpz9_2 dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, textView, textView2);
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
            this.mDirtyFlags = 1;
        }
        i_zrp9m();
    }
}
