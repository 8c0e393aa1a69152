/*
 * Builds a checkable row binding straight from an inflated view. mapBindings walks the view tree
 * and fills a six-slot array: the root goes in slot 0 and the views listed in sViewsWithIds in
 * slots 1 to 5. The private constructor casts those slots into the base class fields, then
 * attaches itself to the root view and marks itself dirty through invalidateAll. The dirty flag is
 * only set and cleared; no variable or observed field ever writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CheckableItemBinding extends BaseCheckableItemBinding {
    /**
     * Gives each bound view id its array slot, so cb lands in slot 1 and time in slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings true until executeBindings sets the flag to 0.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(yingshidaquan.non_market.R.id.cb, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.ivImg, 2);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tvName, 3);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.tvPlayProgress, 4);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.time, 5);
    }

    public CheckableItemBinding(View view) {
        // Six slots: one for the root plus the five ids above.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private CheckableItemBinding(View view, Object[] objArr) {
        super(null, view, (CheckBox) objArr[1], (ImageView) objArr[2], (TextView) objArr[5], (TextView) objArr[3], (TextView) objArr[4]);
        ((LinearLayout) objArr[0]).setTag(null);
        // Attaches this binding to the root view once the root's own tag has been cleared.
        setRootTag(view);
        invalidateAll();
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
