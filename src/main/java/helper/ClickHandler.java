/*
 * One click listener class serves several AvPrepareView buttons. Each instance is bound at
 * construction to an action code that selects what onClick does, and every action works through
 * the view's controlWrapper.
 */
package helper;

import android.view.View;

import cn.dorrivio.av.controller.view.AvPrepareView;

import com.yc.video.controller.BaseVideoController;

import com.yc.video.controller.ControlWrapper;

import event.SpeedSelectionHost;

/**
 * AvPrepareView 中各个点击事件的统一回调, 按 action 区分处理
 */
public final class ClickHandler  implements View.OnClickListener {

    public final AvPrepareView prepareView;
    public final int action;

    public ClickHandler(AvPrepareView prepareView, int action) {
        this.action = action;
        this.prepareView = prepareView;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Action 0 hides the network warning, sets the shared SpeedSelectionHost locked flag,
            // then starts playback.
            case 0: {
                AvPrepareView view = prepareView;
                view.netWarningLayout.setVisibility(View.GONE);
                SpeedSelectionHost.getInstance().locked = true;
                view.controlWrapper.start();
                break;
            }
            // Action 1 toggles the controller: it calls releaseController when the controller is
            // showing, and refreshControllerState otherwise.
            case 1: {
                ControlWrapper holder = prepareView.controlWrapper;
                if (((BaseVideoController) holder.videoController).showing) {
                    holder.releaseController();
                } else {
                    holder.refreshControllerState();
                }
                break;
            }
            // Any other action code just starts playback.
            default: {
                prepareView.controlWrapper.start();
                break;
            }
        }
    }
}
