/*
 * Maps the title layout's single id to slot 1 and passes that text view up as titleText. It then
 * registers the binding on its LinearLayout root and marks it dirty; executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import yingshidaquan.non_market.R;

public final class TitleBinding2 extends TitleBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
    }
    public long mDirtyFlags = -1L;

    public TitleBinding2(View _root) {
        // Two slots: the root at 0 and R.id.title at 1.
        this(_root, mapBindings(null, _root, 2, null, sViewsWithIds));
    }

    private TitleBinding2(View _root, Object[] bindings) {
        super(null, _root, (AppCompatTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after its plain tag was cleared.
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
            // 1 marks the binding dirty; executeBindings sets it back to 0.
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
