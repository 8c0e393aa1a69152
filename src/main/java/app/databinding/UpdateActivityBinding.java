/*
 * The public constructor collects the layout's views through mapBindings using sViewsWithIds, then
 * casts each array slot into its field. The dirty flags drive the usual cycle: invalidateAll marks
 * work and requests a rebind, hasPendingBindings reports it, and executeBindings clears it. With
 * no variables, executeBindings only resets the flags and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import yingshidaquan.non_market.R;

/**
 * Binding of R.layout.activity_update, the home of the video build: the fragment frame, a loading
 * view, the promo card (container, icon, title, message, button) and a four-tab bar where each tab
 * has a layout, an icon and a label.
 */
public final class UpdateActivityBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array, 1 to 21, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices the private constructor reads, so moving an
        // entry changes which view each field gets.
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.messageText, 6);
        sViewsWithIds.put(R.id.buttonText, 7);
        sViewsWithIds.put(R.id.bottom, 8);
        sViewsWithIds.put(R.id.tab1, 9);
        sViewsWithIds.put(R.id.icon1, 10);
        sViewsWithIds.put(R.id.label1, 11);
        sViewsWithIds.put(R.id.tab2, 12);
        sViewsWithIds.put(R.id.icon2, 13);
        sViewsWithIds.put(R.id.label2, 14);
        sViewsWithIds.put(R.id.tab3, 15);
        sViewsWithIds.put(R.id.icon3, 16);
        sViewsWithIds.put(R.id.label3, 17);
        sViewsWithIds.put(R.id.tab4, 18);
        sViewsWithIds.put(R.id.icon4, 19);
        sViewsWithIds.put(R.id.label4, 20);
    }

    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final FrameLayout loadingView;
    public final LinearLayout container;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView buttonText;
    public final LinearLayout tab1;
    public final LinearLayout tab2;
    public final LinearLayout tab3;
    public final LinearLayout tab4;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public UpdateActivityBinding(View _root) {
        // 21 is one more than the highest slot, 20.
        this(_root, mapBindings(null, _root, 21, null, sViewsWithIds));
    }

    /**
     * Index 0 holds the root and the other indices follow sViewsWithIds, so a view of a different
     * type in the layout makes a cast throw ClassCastException during construction.
     */
    private UpdateActivityBinding(View _root, Object[] bindings) {
        // No binding component and zero observed local fields are passed, since this binding
        // observes nothing.
        super(null, _root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.frame = (FrameLayout) bindings[1];
        this.loadingView = (FrameLayout) bindings[2];
        this.container = (LinearLayout) bindings[3];
        this.iconImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.messageText = (TextView) bindings[6];
        this.buttonText = (TextView) bindings[7];
        // Cast only checks the view type; the bottom bar has no field.
        LinearLayout bottom = (LinearLayout) bindings[8];
        this.tab1 = (LinearLayout) bindings[9];
        this.icon1 = (ImageView) bindings[10];
        this.label1 = (TextView) bindings[11];
        this.tab2 = (LinearLayout) bindings[12];
        this.icon2 = (ImageView) bindings[13];
        this.label2 = (TextView) bindings[14];
        this.tab3 = (LinearLayout) bindings[15];
        this.icon3 = (ImageView) bindings[16];
        this.label3 = (TextView) bindings[17];
        this.tab4 = (LinearLayout) bindings[18];
        this.icon4 = (ImageView) bindings[19];
        this.label4 = (TextView) bindings[20];
        // The root's own tag is cleared, then setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(_root);
        // Marking the flags dirty and requesting a rebind makes the bindings run once after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that executeBindings and invalidateAll use to
        // write them, so a change made on another thread is seen.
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
            // Zero means nothing is pending until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is set here, and hasPendingBindings treats any nonzero value as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
