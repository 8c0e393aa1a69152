/*
 * Binds a layout whose root is a FrameLayout. The public constructor looks up the views by id
 * once, and the private one casts them and passes the title TextView upward. The only state is one
 * dirtyFlags word, guarded by the instance lock. invalidateAll sets that word and requests a
 * rebind, executeBindings clears it without writing any view, and setVariable keeps nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class BookmarkBinding extends SingleTextBinding {

    /**
     * Maps each layout view id to its slot in the array from mapBindings, 1 to 4; slot 0 holds the
     * root.
     */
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
        // The 5 is the array size: the root at index 0 plus four mapped ids.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }

    // Takes the views looked up once in the public constructor.
    private BookmarkBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2]);
        // -1 sets every bit, so hasPendingBindings returns true until invalidateAll narrows the flags to 0x1.
        dirtyFlags = -1;
        // Type checks on the remaining views of the layout.
        ImageView addBookmarkButton = (ImageView) bindings[4];
        ImageView coverView = (ImageView) bindings[1];
        TextView urlText = (TextView) bindings[3];
        this.root = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written here; resetting the flags is the whole rebind, so
            // hasPendingBindings turns false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class that no field change requires a rebind.
        return false;
    }
}
