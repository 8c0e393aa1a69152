/*
 * Binds the play-source settings layout from an inflated root. mapBindings fills a ten-slot array
 * using viewIds. The private constructor casts seven of the slots into the fields of
 * PlaySourceSettingsBaseBinding and three more into local views. After setRootTag it calls
 * invalidateAll; dirtyFlags then stays at 1 until executeBindings clears it, and setVariable and
 * onFieldChange never change it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import yingshidaquan.non_market.R;

public final class PlaySourceSettingsBinding extends PlaySourceSettingsBaseBinding {

    /**
     * Nine ids map to slots 1 to 9. Slot 0 of the mapped array is the root, which is why
     * mapBindings is asked for 10 slots.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutHeader, 1);
        viewIds.put(R.id.view, 2);
        viewIds.put(R.id.textTitle, 3);
        viewIds.put(R.id.changeLine, 4);
        viewIds.put(R.id.line, 5);
        viewIds.put(R.id.passwordlayout, 6);
        viewIds.put(R.id.et, 7);
        viewIds.put(R.id.playSource, 8);
        viewIds.put(R.id.clearDetailCache, 9);
    }
    // dirty flag
    public long dirtyFlags = -1;

    public PlaySourceSettingsBinding(
            View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private PlaySourceSettingsBinding(View root, Object[] bindings) {
        super(null, root,
                (LinearLayout) bindings[4],
                (TextView) bindings[9],
                (EditText) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (LinearLayout) bindings[0],
                (View) bindings[2]);
        final ConstraintLayout layoutHeader = (ConstraintLayout) bindings[1];
        final LinearLayout passwordlayout = (LinearLayout) bindings[6];
        final TextView textTitle = (TextView) bindings[3];
        this.passwordLayout.setTag(null);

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
