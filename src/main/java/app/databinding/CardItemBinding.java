/*
 * Binds a card list row whose root is a LinearLayout. The public constructor runs mapBindings over
 * the inflated root with viewIds to fill a five-slot array. The private one casts four slots into
 * the check box, image and two text views that CheckableItemBinding2 receives, tags the root and
 * calls invalidateAll. dirtyFlags is the only state: invalidateAll sets it to 1,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0 without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class CardItemBinding extends CheckableItemBinding2 {

    /**
     * Maps each child view id to its slot in the array mapBindings returns. Slot 0 is the root
     * LinearLayout, so the child indices run from 1 to 4.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cb, 1);
        viewIds.put(R.id.iv_conver, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tvDesc, 4);
    }
    // dirty flag
    public long dirtyFlags = -1;

    public CardItemBinding(
            View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private CardItemBinding(View root, Object[] bindings) {
        super(null, root,

                (CheckBox) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        final LinearLayout _rootView = (LinearLayout) bindings[0];
        _rootView.setTag(null);

        setRootTag(root);

        invalidateAll();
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
     * Any earlier value, -1 included, is replaced by 1 before requestRebind runs.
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
