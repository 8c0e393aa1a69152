package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.i_rmpz9_2;

public final class StatusItemBinding extends BaseStatusBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, unlike the -1 in ListFragmentBinding, so i_m9prz returns false until i_zrmp9
     * sets it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tvLine takes slot 1 and ivStatus slot 2. An array indexed by this map needs at least 3
        // entries.
        sparseIntArray.put(yingshidaquan.non_market.R.id.tvLine, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.ivStatus, 2);
    }

    public StatusItemBinding(i_rmpz9_2 dataBindingComponent, View view, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        // The views arrive already resolved, and this constructor calls neither i_zr9mp nor
        // i_zrmp9.
        super(dataBindingComponent, view, imageView, relativeLayout, textView);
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
