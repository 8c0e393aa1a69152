package cn.dorrivio.av.controller.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.dorrivio.av.R;

/**
 * Bottom bar of AvNormalPlayController: the bar of AvStoreBottomView with a refresh button and a
 * full-screen button, whose clicks the controller handles.
 */
public class AvNormalPlayBottomView extends AvStoreBottomView {

    public ImageView refreshButton;
    public ImageView fullScreenButton;

    public AvNormalPlayBottomView(@NonNull Context context) {
        super(context);
        refreshButton = findViewById(R.id.iv_refresh);
        fullScreenButton = findViewById(R.id.iv_fullscreen);
    }

    @Override
    public int getLayoutId() {
        return R.layout.av_video_player_bottom;
    }
}
