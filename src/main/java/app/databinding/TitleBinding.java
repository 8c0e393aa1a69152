package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import yingshidaquan.non_market.R;

public final class TitleBinding extends PlainBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
    }

    public long dirtyFlags;

    public TitleBinding(int _bindingComponent, View root, Object bindings) {
        super(_bindingComponent, root, bindings);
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
