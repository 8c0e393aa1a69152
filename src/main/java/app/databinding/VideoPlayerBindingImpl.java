/*
 * Concrete binding for a single VideoPlayer view: it passes the view to VideoPlayerBinding and
 * tracks a one-bit dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.yc.video.player.VideoPlayer;

import yingshidaquan.non_market.R;

public final class VideoPlayerBindingImpl extends VideoPlayerBinding {

    // View ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // The id videoView gets index 1 and corresponds to the field videoPlayer; it is the only
        // entry in the table.
        sViewsWithIds.put(R.id.videoView, 1);
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings already reports true when the rebind
            // is scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  VideoPlayer videoPlayer) {
        super(bindingComponent, root
            , videoPlayer
        );
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables with 0 local fields, so this is always false.
        return false;
    }
}
