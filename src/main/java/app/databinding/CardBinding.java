/*
 * Builds the card binding by mapping the inflated view tree into an array, keeping only the root
 * container, and tracks a single dirty flag that executeBindings clears without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class CardBinding extends CardBaseBinding {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is taken by the root container cast in
     * the constructor, so the two text views sit at 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
    }
    public long mDirtyFlags = -1L;

    public CardBinding(View _root) {
        // The size 3 covers the two mapped ids plus the root, and no include table is passed.
        this(_root, mapBindings(null, _root, 3, null, sViewsWithIds));
    }

    private CardBinding(View _root, Object[] bindings) {
        super(null, _root, (FrameLayout) bindings[0]);
        // Casts only check the view types; these views have no fields.
        TextView nameText = (TextView) bindings[1];
        TextView sizeText = (TextView) bindings[2];
        ((FrameLayout) this.container).setTag(null);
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
