/*
 * Holds the five views of the ad player layout as final fields that subclasses and callers reach
 * directly. The constructor registers the root with ViewDataBinding, then stores each view in
 * argument order: root layout, ad container, native ad layout, template and player.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.yc.video.player.VideoPlayer;

public abstract class BaseAdPlayerBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ConstraintLayout nativeAdLayout;
    public final RelativeLayout rootLayout;
    public final TemplateView templateView;
    public final VideoPlayer videoPlayer;

    public BaseAdPlayerBinding(DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout, TemplateView templateView, VideoPlayer videoPlayer) {
        // Zero local field slots, so ViewDataBinding observes nothing for this binding.
        super(dataBindingComponent, view, 0);
        this.rootLayout = relativeLayout;
        this.adContainer = frameLayout;
        this.nativeAdLayout = constraintLayout;
        this.templateView = templateView;
        this.videoPlayer = videoPlayer;
    }
}
