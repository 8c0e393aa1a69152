/*
 * Runs one of two actions on a PlayActivity, chosen by kind. Kind 0 starts its video player. Any
 * other kind binds the play controller's activityHelper to the Activity that AppUtils.findActivity
 * resolves from the controller's context.
 */
package app.action;

import android.app.Activity;

import cn.dorrivio.av.controller.AvNormalPlayController;

import app.util.AppUtils;
import app.ui.activity.PlayActivity;

public final class PlaybackStartTask implements Runnable {

    public final int kind;
    public final PlayActivity holder;

    public PlaybackStartTask(PlayActivity playActivity, int type) {
        this.kind = type;
        this.holder = playActivity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.holder.binding.videoPlayer.start();
                return;
            default:
                AvNormalPlayController avNormalPlayController = this.holder.playController;
                // Nothing happens when the controller has no activityHelper.
                if (avNormalPlayController.activityHelper != null) {
                    Activity activity = AppUtils.findActivity(avNormalPlayController.getContext());
                    avNormalPlayController.activityHelper.bindActivity(activity);
                    return;
                }
                return;
        }
    }
}
