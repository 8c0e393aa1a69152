/*
 * Performs follow-up UI work on the VideoDetailActivity held in holder.value: modes 1 and 2 scroll
 * the player log and task log views to their bottom, and mode 0 moves playback to the next source.
 */
package app.action;

import android.view.View;

import app.bridge.HostCallback;
import app.util2.AppUtils;
import yingshidaquan.non_market.R;

import z.ju.ma.ui.activity.VideoDetailActivity;

public final class SourceSwitchRunnable implements Runnable {
    public final HostCallback holder;

    public final int mode;
    public SourceSwitchRunnable(HostCallback holder,int mode){
        this.mode=mode;
        this.holder=holder;
    }

    @Override
    public void run() {
        switch (mode){
            case 1  :{
                ((VideoDetailActivity) holder.value).binding.playerLogScrollView.fullScroll(View.FOCUS_DOWN);
                break;
            }
            case 0  :{
                VideoDetailActivity activity=(VideoDetailActivity) holder.value;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                // With no adapter or at most one source group there is nothing to switch to, so
                // playback is reported as failed.
                if (
                    activity.episodeGroupAdapter == null
                        || activity.episodeGroupAdapter.getItemCount() <= 1
                ) {
                    AppUtils.showToast(activity.getString(R.string.play_fail));
                    return;
                }
                AppUtils.showToast(activity.getString(R.string.aoto_change_source));
                // Steps one source forward from the current one, e.g. index 2 becomes 3.
                activity.changeSource(activity.getSourceIndex()+1);
                break;
            }
            // Every mode except 0 and 1 lands here, including the 2 posted by LogAppendRunnable.
            default :{
                VideoDetailActivity activity= (VideoDetailActivity) holder.value;
                activity.binding.playerTaskLogScrollView.fullScroll(View.FOCUS_DOWN);
                break;
            }
        }
    }
}
