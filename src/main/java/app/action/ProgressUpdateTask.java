/*
 * Self-rescheduling work for a PlayActivity. Kind 0 copies the player's current position into
 * startTime and reposts itself every 1000 ms. Any other kind saves history and then posts the
 * activity's retryRunnable after 30000 ms. Both kinds stop as soon as the activity is destroyed or
 * finishing.
 */
package app.action;

import app.ui.activity.PlayActivity;

public final class ProgressUpdateTask implements Runnable {
    public final int kind;
    public final PlayActivity holder;

    public ProgressUpdateTask(PlayActivity playActivity, int type) {
        this.kind = type;
        this.holder = playActivity;
    }

    @Override
    public void run() {
        PlayActivity playActivity = this.holder;
        switch (this.kind) {
            case 0:
                if (playActivity.isDestroyed()) {
                    return;
                }
                if (!playActivity.isFinishing()) {
                    playActivity.startTime = playActivity.binding.videoPlayer.getCurrentPosition();
                    // Removing pending copies of this runnable before reposting leaves exactly one
                    // pending run, even if it had been posted twice.
                    playActivity.handler.removeCallbacks(this);
                    playActivity.handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            default:
                if (playActivity.isDestroyed()) {
                    return;
                }
                if (!playActivity.isFinishing()) {
                    int i = PlayActivity.DEFAULT_MODE;
                    playActivity.saveHistory();
                    // Only this runnable's pending posts are removed; the delayed post is for
                    // retryRunnable.
                    playActivity.handler.removeCallbacks(this);
                    playActivity.handler.postDelayed(playActivity.retryRunnable, 30000L);
                    return;
                }
                return;
        }
    }
}
