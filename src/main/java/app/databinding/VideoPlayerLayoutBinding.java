/*
 * Holds a ConstraintLayout and a VideoPlayer, each assigned once from the constructor. It declares
 * no observable local fields by passing 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yc.video.player.VideoPlayer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerLayoutBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final VideoPlayer videoPlayer;

    /**
     * The two views are stored as given, so subclasses must pass them in this order.
     */
    public VideoPlayerLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout layout, VideoPlayer videoPlayer) {
        super(_bindingComponent, _root, 0);


        this.layout = layout;
        this.videoPlayer = videoPlayer;
    }
}
