/*
 * Holds one VideoPlayer view as a final field and forwards the binding component and root to
 * ViewDataBinding with a local field count of 0.
 */
package app.databinding;

import android.view.View;

import com.yc.video.player.VideoPlayer;

public abstract class VideoPlayerBinding extends androidx.databinding.ViewDataBinding {
    public final VideoPlayer videoPlayer;

    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , VideoPlayer videoPlayer
    ) {
        super(bindingComponent, root, 0);
        this.videoPlayer = videoPlayer;
    }
}
