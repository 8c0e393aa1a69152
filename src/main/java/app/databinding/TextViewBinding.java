package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class TextViewBinding extends TextViewBindingBase {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textView, 1);
    }

    public long dirtyFlags;

    public TextViewBinding(androidx.databinding.i_rmpz9_2 bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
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
        // Bit 0x1 is set first; i_zrp9m runs after the lock is released.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        i_zrp9m();
    }

}
