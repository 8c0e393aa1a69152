/*
 * Binds the home screen by walking its view tree once and filling the inherited view fields from
 * the result. The constructor maps ids to slots through viewsWithIds, casts each slot to its view
 * type, tags the root with this binding and marks everything dirty. The dirty flag is cleared
 * again by executeBindings when the scheduled rebind runs. No variables or observable fields are
 * bound, so a rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import yingshidaquan.non_market.R;

import androidx.databinding.ViewDataBinding;

public final class HomeBinding extends HomeBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns, with slot 0 left for
     * the root. Slots 2, 17, 19, 20 and 21 are located but kept in no field.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frame, 1);
        viewsWithIds.put(R.id.bottom, 2);
        viewsWithIds.put(R.id.navHome, 3);
        viewsWithIds.put(R.id.ivNavHome, 4);
        viewsWithIds.put(R.id.tvNavHome, 5);
        viewsWithIds.put(R.id.navRank, 6);
        viewsWithIds.put(R.id.ivNavRank, 7);
        viewsWithIds.put(R.id.tvNavRank, 8);
        viewsWithIds.put(R.id.navFilm, 9);
        viewsWithIds.put(R.id.ivNavFilm, 10);
        viewsWithIds.put(R.id.tvNavFilm, 11);
        viewsWithIds.put(R.id.navMe, 12);
        viewsWithIds.put(R.id.ivNavMe, 13);
        viewsWithIds.put(R.id.tvNavMe, 14);
        viewsWithIds.put(R.id.selfAdLayout, 15);
        viewsWithIds.put(R.id.closeAd, 16);
        viewsWithIds.put(R.id.background, 17);
        viewsWithIds.put(R.id.ivAd, 18);
        viewsWithIds.put(R.id.content, 19);
        viewsWithIds.put(R.id.headline, 20);
        viewsWithIds.put(R.id.ad_notification_view, 21);
        viewsWithIds.put(R.id.adTitle, 22);
        viewsWithIds.put(R.id.adDownload, 23);
        viewsWithIds.put(R.id.adDesc, 24);
    }

    /**
     * Starts with all bits set, so a new binding reports pending bindings even before
     * invalidateAll runs. Reads and writes go through this object's monitor.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags!=0) {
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

    /**
     * Sets the flag under the lock, then asks ViewDataBinding to schedule executeBindings, which
     * clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public HomeBinding(@NonNull View root) {
        // The count of 25 is one more than the highest slot, 24, so the array holds every mapped
        // view plus the root at slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 25, null, viewsWithIds));
    }

    // bindings holds the layout's views, indexed as in viewsWithIds (0 is the root)
    private HomeBinding(View root, Object[] bindings) {
        // For example, bindings[4] holds the view with id ivNavHome, which is cast to ImageView
        // and stored as navHomeIcon. If the layout's view type changes, the cast throws
        // ClassCastException here.
        super(null, root,
                (TextView) bindings[24],
                (AppCompatButton) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[16],
                (FrameLayout) bindings[1],
                (ImageView) bindings[18],
                (ImageView) bindings[10],
                (ImageView) bindings[4],
                (ImageView) bindings[13],
                (ImageView) bindings[7],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[15],
                (TextView) bindings[11],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[8]);
        // Clears the root layout's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
