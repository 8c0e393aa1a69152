package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class BookmarkBinding extends SingleTextBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_conver, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_url, 3);
        viewIds.put(R.id.btn_add_bookmark, 4);
    }

    public long dirtyFlags;
    public final FrameLayout root;

    public BookmarkBinding(View root) {
        // A size of 5 covers slots 0 to 4: slot 0 is cast to the root below, and viewIds uses 1 to
        // 4.
        this(root, androidx.databinding.i_rzpm9_2.i_zrpm9(root, 5, null, viewIds));
    }

    // Takes the views looked up once in the public constructor.
    private BookmarkBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2]);
        // -1 sets every bit, so i_m9prz returns true until i_zrmp9 narrows the flags to 0x1.
        dirtyFlags = -1;
        // Type checks on the remaining views of the layout.
        ImageView addBookmarkButton = (ImageView) bindings[4];
        ImageView coverView = (ImageView) bindings[1];
        TextView urlText = (TextView) bindings[3];
        // Slot 0 must be a FrameLayout, or construction fails with ClassCastException.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        i_zr9mp(root);
        i_zrmp9();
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
