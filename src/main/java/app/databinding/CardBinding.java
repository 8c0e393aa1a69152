package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class CardBinding extends CardBaseBinding {

    /**
     * Slots 1 and 2, with slot 0 as the root FrameLayout, which is stored as container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
    }
    public long mDirtyFlags = -1L;

    public CardBinding(View _root) {
        // 3 is the highest slot, 2, plus one.
        this(_root, i_zrpm9(_root, 3, null, sViewsWithIds));
    }

    private CardBinding(View _root, Object[] bindings) {
        super(null, _root, (FrameLayout) bindings[0]);
        // Casts only check the view types; these views have no fields.
        TextView nameText = (TextView) bindings[1];
        TextView sizeText = (TextView) bindings[2];
        ((FrameLayout) this.container).setTag(null);
        // The cast above needs container to be a FrameLayout, which holds because super received
        // it through that same cast.
        i_zr9mp(_root);
        i_zrmp9();
    }

    @Override
    public boolean i_m9prz() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void i_mp9zr() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void i_zrmp9() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        i_zrp9m();
    }

}
