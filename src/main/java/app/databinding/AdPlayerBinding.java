/*
 * Binds the ad player layout, whose views BaseAdPlayerBinding holds, and keeps one dirty flag that
 * marks whether a rebind is pending. invalidateAll sets the flag and then asks for a rebind.
 * executeBindings only clears it, and hasPendingBindings reads it. All three touch the flag under
 * the object's lock. No variable or observed field feeds the views, so a rebind changes nothing on
 * screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.ads.nativetemplates.TemplateView;
import com.yc.video.player.VideoPlayer;

public final class AdPlayerBinding extends BaseAdPlayerBinding {
    /**
     * Maps each layout view id to a slot number, from 1 for videoView up to 5 for
     * native_ad_layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings is false until something
     * does.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(yingshidaquan.non_market.R.id.videoView, 1);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.fl_adplaceholder, 2);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.progressbar, 3);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.template, 4);
        sViewsWithIds.put(yingshidaquan.non_market.R.id.native_ad_layout, 5);
    }

    public AdPlayerBinding(DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout, TemplateView templateView, VideoPlayer videoPlayer) {
        // Hands the already resolved views straight to the base class in its parameter order.
        super(dataBindingComponent, view, relativeLayout, frameLayout, constraintLayout, templateView, videoPlayer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only clears the flag, because this binding has no expressions to evaluate against the views.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock before requestRebind is called.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as accepted but stores nothing, so no view depends on a variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field, so a change in an observed object never marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
