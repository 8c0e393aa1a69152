/*
 * Maps the video layout into a four-slot array, checks the player, loading and progress views by
 * casting them without keeping references, and registers the binding on its ConstraintLayout root.
 * A rebind only clears mDirtyFlags, as no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yc.video.player.VideoPlayer;

import yingshidaquan.non_market.R;

public final class VideoBinding extends VideoBaseBinding {

    /**
     * Three ids fill slots 1 to 3; slot 0 is the root, which gives the array size of 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }
    public long mDirtyFlags = -1L;

    public VideoBinding(View _root) {
        this(_root, mapBindings(null, _root, 4, null, sViewsWithIds));
    }

    private VideoBinding(View _root, Object[] bindings) {
        // Zero local fields and a null binding component, passed in VideoBaseBinding's argument
        // order.
        super(0, _root, null);
        // Casts only check the view types; these views have no fields.
        ConstraintLayout loading = (ConstraintLayout) bindings[2];
        ProgressBar progressBar = (ProgressBar) bindings[3];
        VideoPlayer videoPlayer = (VideoPlayer) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Reached only after executeBindings resets the flag to 0.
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
            // The flag is set before requestRebind runs, under the same lock hasPendingBindings reads with.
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
