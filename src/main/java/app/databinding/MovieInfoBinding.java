/*
 * Binds a movie info card. The constructor maps the views listed in viewsWithIds and passes the
 * image, the text views and a divider-like view to the parent in the order it expects, then
 * attaches itself to the root. Like the other bindings here, it keeps only a dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import yingshidaquan.non_market.R;

import androidx.databinding.ViewDataBinding;

public final class MovieInfoBinding extends BaseCardBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img, 1);
        viewsWithIds.put(R.id.linearInfo, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.actor, 4);
        viewsWithIds.put(R.id.status, 5);
        viewsWithIds.put(R.id.year, 6);
        viewsWithIds.put(R.id.area, 7);
        viewsWithIds.put(R.id.line, 8);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true from construction onward.
     */
    public long dirtyFlags = -1L;

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public MovieInfoBinding(
            @NonNull View root) {
        // The count of 9 gives the root slot 0 plus the eight mapped ids at slots 1 to 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewsWithIds));
    }

    // bindings holds the layout's views, indexed as in viewsWithIds (0 is the root)
    private MovieInfoBinding(View root, Object[] bindings) {
        // Slot 2 (linearInfo) is located but not passed on, and slot 8 is cast only to View.
        super(null, root,
                (TextView) bindings[4],
                (TextView) bindings[7],
                (ImageView) bindings[1],
                (View) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
