package app.databinding;

import android.view.View;

import com.yc.video.player.VideoPlayer;

/**
 * Binding that holds only the player view, set once in the constructor.
 */
public abstract class VideoPlayerBinding extends androidx.databinding.i_rzpm9_2 {
    public final VideoPlayer videoPlayer;

    public VideoPlayerBinding(androidx.databinding.i_rmpz9_2 bindingComponent, View root
        , VideoPlayer videoPlayer
    ) {
        super(0, root, bindingComponent);
        this.videoPlayer = videoPlayer;
    }
}
