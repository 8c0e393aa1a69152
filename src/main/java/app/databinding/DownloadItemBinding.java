/*
 * Binds a download list row. The public constructor runs mapBindings over the root with viewIds to
 * fill an eight-slot array. The private one casts the slots into the check box, two icons, title,
 * container, state text and progress bar that ListItemBaseBinding keeps. Construction then tags
 * the root and calls invalidateAll, so a fresh binding reports pending bindings until
 * executeBindings resets dirtyFlags to 0. No variable or observable field changes the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class DownloadItemBinding extends ListItemBaseBinding {

    /**
     * Ids 1 to 7 name the child views. Slot 0 of the mapped array holds the root, which is passed
     * on as iconLayout.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cb, 1);
        viewIds.put(R.id.iv_layout, 2);
        viewIds.put(R.id.item_icon, 3);
        viewIds.put(R.id.iv_status, 4);
        viewIds.put(R.id.m3u8_title, 5);
        viewIds.put(R.id.state_tv, 6);
        viewIds.put(R.id.update_progress, 7);
    }
    // dirty flag
    public long dirtyFlags = -1;

    public DownloadItemBinding(
            View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private DownloadItemBinding(View root, Object[] bindings) {
        super(null, root,
                (CheckBox) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (FrameLayout) bindings[0],
                (TextView) bindings[6],
                (ProgressBar) bindings[7]);
        final RelativeLayout ivLayout = (RelativeLayout) bindings[2];
        this.iconLayout.setTag(null);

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
        // Runs after the lock is released, so the lock is not held while the rebind is scheduled.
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
