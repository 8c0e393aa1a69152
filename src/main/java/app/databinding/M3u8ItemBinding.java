/*
 * Concrete binding for an item row with an icon, a title, status, count and state texts, and a
 * progress bar, all held by M3u8ItemBindingBase. It adds only a dirtyFlags word, guarded by the
 * instance lock. invalidateAll sets bit 0x1 and asks for a rebind, and executeBindings later
 * clears the word without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class M3u8ItemBinding extends M3u8ItemBindingBase {

    /**
     * Maps ten layout view ids to slot indices 1 through 10.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_layout, 1);
        viewIds.put(R.id.m3u8_item_icon, 2);
        viewIds.put(R.id.play_layout, 3);
        viewIds.put(R.id.status, 4);
        viewIds.put(R.id.hj, 5);
        viewIds.put(R.id.m3u8_title, 6);
        viewIds.put(R.id.linear, 7);
        viewIds.put(R.id.count, 8);
        viewIds.put(R.id.tvState, 9);
        viewIds.put(R.id.update_progress, 10);
    }

    /**
     * Zero means nothing is pending; invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    public M3u8ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView status, TextView count, ImageView iconView, TextView hj, LinearLayout linear, TextView title, TextView tvState, ProgressBar updateProgress) {
        super(bindingComponent, root, status, count, iconView, hj, linear, title, tvState, updateProgress);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings next runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the word is the whole rebind; no view changes.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Marks bit 0x1 before requestRebind is called, and releases the lock first.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, so no field change triggers a rebind.
        return false;
    }
}
