/*
 * Binds a video player layout whose viewsWithIds also lists a block layout, a message and a
 * confirm view, but stores only the ConstraintLayout and the VideoPlayer through the parent. Its
 * state is one dirty flag, guarded by this object's monitor: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yc.video.player.VideoPlayer;

import yingshidaquan.non_market.R;

import androidx.databinding.DataBindingComponent;

public final class VideoBlockBinding extends VideoPlayerLayoutBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.videoView, 1);
        viewsWithIds.put(R.id.blockLayout, 2);
        viewsWithIds.put(R.id.message, 3);
        viewsWithIds.put(R.id.confirm, 4);
    }

    /**
     * Defaults to 0, so a new binding reports no pending bindings.
     */
    public long dirtyFlags;

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The layout and videoPlayer are passed through in the order the parent constructor expects.
     */
    public VideoBlockBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull ConstraintLayout layout,
            @NonNull VideoPlayer videoPlayer) {
        super(bindingComponent, root, layout, videoPlayer);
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
