/*
 * Resolves the file row's views from its inflated layout into the final fields of
 * FileItemBaseBinding and tracks one dirty flag. The constructor's invalidateAll schedules a
 * rebind, and executeBindings only resets the flag because no view values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import yingshidaquan.non_market.R;

public final class FileItemBinding extends FileItemBaseBinding {

    /**
     * Six ids fill slots 1 to 6, with slot 0 reserved for the root ConstraintLayout; R.id.root is
     * a separate inner view at slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
    }
    public long mDirtyFlags = -1L;

    public FileItemBinding(View _root) {
        // Seven slots: the six mapped ids plus the root.
        this(_root, mapBindings(null, _root, 7, null, sViewsWithIds));
    }

    private FileItemBinding(View _root, Object[] bindings) {
        // Only slots 1, 3, 4, 5 and 6 go to the base class; slots 0 and 2 are used just in this
        // constructor.
        super(null, _root, (CheckBox) bindings[1], (ImageView) bindings[3],
            (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        // Cast only checks the view type; the inner layout has no field.
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared and before invalidateAll marks the binding dirty.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when executeBindings has reset the flag to zero.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting it to 1 is enough, since hasPendingBindings only tells zero from non-zero.
            mDirtyFlags = 1;
        }
        requestRebind();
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
