package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.yc.video.player.VideoPlayer;

public abstract class BaseAdPlayerBinding extends i_rzpm9_2 {
    public final FrameLayout adContainer;
    public final ConstraintLayout nativeAdLayout;
    public final RelativeLayout rootLayout;
    public final TemplateView templateView;
    public final VideoPlayer videoPlayer;

    /**
     * The parameter types are all distinct, so a misordered call fails to compile. The order is
     * root layout, ad container, native ad layout, template, player.
     */
    public BaseAdPlayerBinding(i_rmpz9_2 dataBindingComponent, View view, RelativeLayout relativeLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout, TemplateView templateView, VideoPlayer videoPlayer) {
        super(0, view, dataBindingComponent);
        this.rootLayout = relativeLayout;
        this.adContainer = frameLayout;
        this.nativeAdLayout = constraintLayout;
        this.templateView = templateView;
        this.videoPlayer = videoPlayer;
    }
}
