/*
 * Concrete movie detail binding that receives all fifteen views from its caller and forwards them
 * unchanged to MovieDetailBaseBinding. It tracks a single dirtyFlags value: invalidateAll writes
 * 1, hasPendingBindings is true while the value is nonzero, and executeBindings writes 0. Every
 * access is taken under the instance lock. setVariable accepts everything and onFieldChange
 * returns false, so the flags change only through those two methods. The constructor does not call
 * invalidateAll, so a new instance starts with no pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import yingshidaquan.non_market.R;

public final class MovieDetailBinding extends MovieDetailBaseBinding {

    /**
     * Lists eighteen layout ids against the indices 1 to 18, three more than the number of view
     * parameters the constructor takes.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.back, 1);
        viewIds.put(R.id.topLayout, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.area, 4);
        viewIds.put(R.id.pub_date, 5);
        viewIds.put(R.id.classb, 6);
        viewIds.put(R.id.latest, 7);
        viewIds.put(R.id.scoreLayout, 8);
        viewIds.put(R.id.score, 9);
        viewIds.put(R.id.ratingbar, 10);
        viewIds.put(R.id.rateCount, 11);
        viewIds.put(R.id.searchLayout, 12);
        viewIds.put(R.id.tv1, 13);
        viewIds.put(R.id.tvDesc, 14);
        viewIds.put(R.id.tv2, 15);
        viewIds.put(R.id.director, 16);
        viewIds.put(R.id.tv3, 17);
        viewIds.put(R.id.actor, 18);
    }
    // dirty flag
    public long dirtyFlags;

    public MovieDetailBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView titleView,

TextView areaView,

ImageView backButton,

TextView pubDateView,

TextView classView,

TextView latestView,

TextView scoreView,

TextView rateCountView,

RatingBar ratingBar,

ConstraintLayout scoreLayout,

TextView directorView,

RelativeLayout searchLayout,

ConstraintLayout topLayout,

TextView actorView,

TextView descView) {
        // Passes the parameters in the order the base constructor declares them, so each TextView
        // lands in its like-named field.
        super(bindingComponent, root, titleView,
 areaView,
 backButton,
 pubDateView,
 classView,
 latestView,
 scoreView,
 rateCountView,
 ratingBar,
 scoreLayout,
 directorView,
 searchLayout,
 topLayout,
 actorView,
 descView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Sets the flags to 1 under the lock and calls requestRebind after leaving it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
