/*
 * Shows a one-time guide overlay the first time the player enters fullscreen mode 1002, recording
 * that in the "app" SharedPreferences under "av_show_av_guide". Switching to normal mode 1001 or
 * tapping the guide hides it. It ignores the control wrapper and play state. Subclasses may
 * override getLayoutId to supply another layout, which must still contain a view with id av_guide.
 */
package cn.dorrivio.av.controller.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dorrivio.av.R;

import com.yc.video.controller.ControlWrapper;

import com.yc.video.ui.view.ControlComponent;

public class AvGuideView extends FrameLayout implements ControlComponent, View.OnClickListener {

    public Context context;
    public View guideView;

    public AvGuideView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AvGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        setVisibility(GONE);
        LayoutInflater from = LayoutInflater.from(this.getContext());
        // getLayoutId is a virtual call made during construction, so an override runs before the
        // subclass's own fields are set and must not rely on them.
        View inflate = from.inflate(this.getLayoutId(), this, true);
        guideView = inflate.findViewById(R.id.av_guide);
        guideView.setOnClickListener(this);
    }


    @Override
    public final void setControlWrapper(ControlWrapper controlWrapper) {
    }

    @Override
    public final void onPlayStateChanged(int playState) {
    }

    @Override
    public final void onPlayModeChanged(int playMode) {
        // 1001：普通，1002：全屏
        if (playMode == 1001) {
            setVisibility(GONE);
        } else if (playMode == 1002) {
            SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
            // The flag defaults to true, so the guide shows on the first fullscreen entry only.
            // apply() stores false without blocking, and later fullscreen entries skip this
            // branch.
            if(sp.getBoolean("av_show_av_guide",true)) {
                //首次进入全屏之后，再显示
                setVisibility(VISIBLE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("av_show_av_guide",false);
                edit.apply();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if(view == guideView){
            setVisibility(GONE);
        }
    }

    @Override
    public final void onLockStateChanged(boolean z) {

    }

    @Override
    public final void onProgressUpdate(int i, int i2) {

    }


    @Override
    public final void onVisibilityChanged(boolean z, AlphaAnimation alphaAnimation) {

    }

    @Override
    public View getView() {
        return this;
    }

    public int getLayoutId(){
        return R.layout.av_guide;
    }
}
