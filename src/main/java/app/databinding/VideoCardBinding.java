/*
 * Binds a video card whose nine views are passed into the constructor already resolved and stored
 * by BaseVideoCardBinding. The only state here is a dirty flag, read and written under the
 * object's lock. invalidateAll sets it to 1 and requests a rebind, executeBindings sets it back to
 * 0 without touching any view, and hasPendingBindings reports whether it is nonzero. setVariable
 * and onFieldChange leave the flag alone, so variables and observed fields never cause a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class VideoCardBinding extends BaseVideoCardBinding {
    /**
     * Gives ten view ids slots 1 to 10, from coverLayout at 1 to line at 10.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor never calls invalidateAll, so hasPendingBindings is false until something
     * else does.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(yingshidaquan.non_market.R.id.coverLayout, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.iv_cover, 2);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.rlIndex, 3);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.iv_tag, 4);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tv_tag, 5);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tv_name, 6);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.actor, 7);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tv_type, 8);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tv_latest, 9);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.line, 10);
    }

    public VideoCardBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, ImageView imageView2, View view2, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // Arguments pass straight through in the base class's parameter order, so same-typed views
        // must not be swapped.
        super(dataBindingComponent, view, textView, imageView, imageView2, view2, constraintLayout, textView2, textView3, textView4, textView5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Sets the flag before requesting the rebind, so hasPendingBindings is already true when
     * requestRebind runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
