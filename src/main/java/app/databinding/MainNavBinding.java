/*
 * Wires the main navigation layout: mapBindings walks the inflated tree into a fifteen-slot array,
 * and the constructor casts each slot to its view type and hands all but the bottom bar to
 * MainNavBaseBinding. It then stores itself on the root and marks itself dirty. A rebind only
 * clears mDirtyFlags, since the layout binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import yingshidaquan.non_market.R;

public final class MainNavBinding extends MainNavBaseBinding {

    /**
     * Each navigation entry takes three consecutive slots, container then icon then label, e.g.
     * home is 3, 4, 5 and rank is 6, 7, 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.navHome, 3);
        sViewsWithIds.put(R.id.ivNavHome, 4);
        sViewsWithIds.put(R.id.tvNavHome, 5);
        sViewsWithIds.put(R.id.navRank, 6);
        sViewsWithIds.put(R.id.ivNavRank, 7);
        sViewsWithIds.put(R.id.tvNavRank, 8);
        sViewsWithIds.put(R.id.navFilm, 9);
        sViewsWithIds.put(R.id.ivNavFilm, 10);
        sViewsWithIds.put(R.id.tvNavFilm, 11);
        sViewsWithIds.put(R.id.navMe, 12);
        sViewsWithIds.put(R.id.ivNavMe, 13);
        sViewsWithIds.put(R.id.tvNavMe, 14);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public MainNavBinding(View _root) {
        // 15 is the fourteen mapped ids plus slot 0 for the root.
        this(_root, mapBindings(null, _root, 15, null, sViewsWithIds));
    }

    private MainNavBinding(View _root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order: slot 10, the film
        // icon, comes before slot 4, the home icon, because the base lists ivNavFilm first.
        super(null, _root, (FrameLayout) bindings[1], (ImageView) bindings[10],
            (ImageView) bindings[4], (ImageView) bindings[13], (ImageView) bindings[7],
            (LinearLayout) bindings[9], (LinearLayout) bindings[3],
            (LinearLayout) bindings[12], (LinearLayout) bindings[6], (ConstraintLayout) bindings[0],
            (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[14],
            (TextView) bindings[8]);
        // Cast only checks the view type; the bottom bar has no field.
        LinearLayout bottom = (LinearLayout) bindings[2];
        // Clears the plain tag on the root layout from slot 0 before setRootTag stores the
        // binding.
        this.root.setTag(null);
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
            // The flag is set under the lock before requestRebind runs, so hasPendingBindings already returns true
            // while it does.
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
