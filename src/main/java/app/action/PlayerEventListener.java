/*
 * Turns player state codes into work on the screen that owns the player. That work includes saving
 * history or progress, seeking to a resume point, skipping failed segments, cancelling timers,
 * reporting timings through reportError, and posting PlayEvent on the default EventBus. All of it
 * runs inside onPlayStateChanged, which casts owner according to kind. Codes that a branch does
 * not test are ignored.
 */
package app.action;

import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.yc.video.player.OnStateChangeListener;
import app.filter.LocalVideoFragment;
import app.filter.OnlineVideoFragment;
import app.net.AppHelper;
import app.util2.AppUtils;
import z.ju.ma.event.PlayEvent;
import z.ju.ma.ui.activity.VideoDetailActivity;
import app.ui.activity.DetailActivity2;
import app.ui.activity.PlayActivity;

/**
 * Routes player status codes to one of four owners chosen by kind. Kind 0 is PlayActivity, 1 is
 * VideoDetailActivity, 2 is LocalVideoFragment and any other kind is OnlineVideoFragment. Code -1 is
 * handled as an error in every branch.
 */
public final class PlayerEventListener implements OnStateChangeListener {
    public final int kind;
    public final Object owner;

    public PlayerEventListener(Object obj, int type) {
        this.kind = type;
        this.owner = obj;
    }

    @Override
    public void onPlayStateChanged(int player, String str) {
        // owner must match kind; a mismatch fails with ClassCastException at the cast.
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                PlayActivity playActivity = (PlayActivity) obj;
                if (player == -1) {
                    // The error, with the player's current position, is printed to standard output
                    // before any other handling.
                    StringBuilder sb = new StringBuilder("==error:");
                    sb.append(str);
                    sb.append(" position:");
                    sb.append(playActivity.binding.videoPlayer.getCurrentPosition());
                    System.out.println(sb.toString());
                    // Only errors whose message contains "Source error" are recovered: the error
                    // view is hidden, the player skips the segment and restarts, and a toast is
                    // shown. A null message, or any other error, ends here after logging.
                    if (str == null || !str.contains("Source error")) {
                        return;
                    }
                    View view = playActivity.playController.errorView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    playActivity.binding.videoPlayer.skipSegment();
                    playActivity.binding.videoPlayer.start();
                    AppUtils.showToast("自动跳过下载失败的切片");
                    return;
                }
                // Code 2 posts progressRunnable first and retryRunnable last, both on the same
                // handler. The seeks, the duration read and the history save happen in between.
                if (player == 2) {
                    playActivity.handler.post(playActivity.progressRunnable);
                    long j = playActivity.startTime;
                    // A positive startTime seeks 15000 ms past it; for example, 60000 becomes
                    // 75000. A saved position (the history's curProgress) above zero is sought
                    // afterwards, so it wins over the startTime seek.
                    if (j > 0) {
                        playActivity.binding.videoPlayer.seekTo(j + 15000);
                    }
                    // timestamp takes the duration at the moment code 2 arrives.
                    playActivity.timestamp = playActivity.binding.videoPlayer.getDuration();
                    if (playActivity.history != null && playActivity.history.curProgress > 0) {
                        playActivity.binding.videoPlayer.seekTo(playActivity.history.curProgress);
                    }
                    playActivity.saveHistory();
                    playActivity.handler.post(playActivity.retryRunnable);
                    return;
                }
                // Code 6 saves history again; every other code is ignored in this branch.
                if (player != 6) {
                    return;
                }
                int i = PlayActivity.DEFAULT_MODE;
                playActivity.saveHistory();
                return;
            case 1:
                VideoDetailActivity detailActivity = (VideoDetailActivity) obj;
                // This branch reports both outcomes to reportError under "sourcePlay", with the
                // milliseconds since lastLoadTime and the current source. For example, code 2
                // arriving 1000 ms after lastLoadTime reports "1000" with "suc".
                switch (player) {
                    case -1:
                        // On error, refreshRunnable is removed from mainHandler, so a pending
                        // refresh does not run after the failure. The loading view is dismissed
                        // unconditionally.
                        detailActivity.adShowing = true;
                        detailActivity.dismissLoading();
                        detailActivity.mainHandler.removeCallbacks(detailActivity.refreshRunnable);
                        app.util4.AppUtils.reportError("sourcePlay", String.valueOf(System.currentTimeMillis() - detailActivity.lastLoadTime), detailActivity.getCurrentSource(), "err");
                        return;
                    case 2:
                        detailActivity.duration = detailActivity.binding.videoPlayer.getDuration();
                        // A positive currentPosition resumes playback there. At 0 or below, no
                        // seek is made.
                        long j2 = detailActivity.currentPosition;
                        if (j2 > 0) {
                            detailActivity.binding.videoPlayer.seekTo(j2);
                        }
                        detailActivity.saveProgress();
                        detailActivity.autoHideHandler.post(detailActivity.hideRunnable);
                        detailActivity.adShowing = true;
                        // Here the loading view is dismissed only when AppHelper.isSupported()
                        // returns true.
                        if (AppHelper.isSupported()) {
                            detailActivity.dismissLoading();
                        }
                        // progressTimer and progressTask are each cancelled and nulled if present,
                        // and elapsedSeconds is reset to 0 along with them.
                        if (detailActivity.progressTimer != null) {
                            detailActivity.progressTimer.cancel();
                            detailActivity.progressTimer = null;
                        }
                        if (detailActivity.progressTask != null) {
                            detailActivity.progressTask.cancel();
                            detailActivity.progressTask = null;
                        }
                        detailActivity.elapsedSeconds = 0;
                        app.util4.AppUtils.reportError("sourcePlay", String.valueOf(System.currentTimeMillis() - detailActivity.lastLoadTime), detailActivity.getCurrentSource(), "suc");
                        return;
                    case 3:
                        detailActivity.adShowing = true;
                        return;
                    case 4:
                    default:
                        return;
                    case 5:
                        int i2 = VideoDetailActivity.DEFAULT_INDEX;
                        // Code 5 selects episodeIndex + 1; for example, index 2 selects 3. No
                        // bound is checked here.
                        detailActivity.selectEpisode(detailActivity.episodeIndex + 1);
                        return;
                    case 6:
                        int i3 = VideoDetailActivity.DEFAULT_INDEX;
                        // Code 6 saves progress. Code 3 only sets adShowing, and codes 4, 7 and
                        // any others do nothing.
                        detailActivity.saveProgress();
                        return;
                    case 7:
                        int i4 = VideoDetailActivity.DEFAULT_INDEX;
                        return;
                }
            case 2:
                // Error recovery matches the PlayActivity branch. Code 5 posts a new PlayEvent on
                // the default EventBus, and other codes do nothing.
                LocalVideoFragment localVideoFragment = (LocalVideoFragment) obj;
                if (player == -1) {
                    StringBuilder sb2 = new StringBuilder("==error:");
                    sb2.append(str);
                    sb2.append(" position:");
                    sb2.append(localVideoFragment.binding.videoPlayer.getCurrentPosition());
                    System.out.println(sb2.toString());
                    if (str == null || !str.contains("Source error")) {
                        return;
                    }
                    View view2 = localVideoFragment.playController.errorView;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    localVideoFragment.binding.videoPlayer.skipSegment();
                    localVideoFragment.binding.videoPlayer.start();
                    AppUtils.showToast("自动跳过下载失败的切片");
                    return;
                }
                if (player == 5) {
                    EventBus.getDefault().post(new PlayEvent());
                }
                return;
            default:
                OnlineVideoFragment onlineVideoFragment = (OnlineVideoFragment) obj;
                // This branch acts on the fragment's host activity, which must be a
                // DetailActivity2. While getActivity() returns null, the code is dropped.
                if (player == -1) {
                    if (onlineVideoFragment.getActivity() != null) {
                        DetailActivity2 detailActivity2 = (DetailActivity2) onlineVideoFragment.getActivity();
                        detailActivity2.isLoadingFinished = true;
                        detailActivity2.saveHistory();
                        // Elapsed time is measured from the fragment's startTimeMillis. The report
                        // is skipped for an empty source, and any exception from getCurrentSource
                        // or reportError is caught so it does not leave the callback.
                        long currentTimeMillis = System.currentTimeMillis() - onlineVideoFragment.startTimeMillis;
                        try {
                            String currentSource = ((DetailActivity2) onlineVideoFragment.getActivity()).getCurrentSource();
                            if (!TextUtils.isEmpty(currentSource)) {
                                app.util4.AppUtils.reportError("sourcePlay", String.valueOf(currentTimeMillis), currentSource, "err");
                            }
                        } catch (Exception e) {
                            // a failed report is ignored
                        }
                    }
                    return;
                }
                if (player != 2) {
                    // Code 3 only marks loading as finished and code 5 posts PlayEvent. Other
                    // codes apart from 2 are ignored.
                    if (player == 3) {
                        if (onlineVideoFragment.getActivity() != null) {
                            ((DetailActivity2) onlineVideoFragment.getActivity()).isLoadingFinished = true;
                            return;
                        }
                        return;
                    } else {
                        if (player == 5) {
                            EventBus.getDefault().post(new PlayEvent());
                            return;
                        }
                        return;
                    }
                }
                if (onlineVideoFragment.getActivity() != null) {
                    DetailActivity2 detailActivity22 = (DetailActivity2) onlineVideoFragment.getActivity();
                    detailActivity22.isLoadingFinished = true;
                    // Success cancels and nulls autoChangeTimer and autoChangeTask when present,
                    // then clears lastTickTime before the report.
                    if (detailActivity22.autoChangeTimer != null) {
                        detailActivity22.autoChangeTimer.cancel();
                        detailActivity22.autoChangeTimer = null;
                    }
                    if (detailActivity22.autoChangeTask != null) {
                        detailActivity22.autoChangeTask.cancel();
                        detailActivity22.autoChangeTask = null;
                    }
                    detailActivity22.lastTickTime = 0L;
                    // On success, history is saved only when AppHelper.isSupported() returns true,
                    // whereas the error path saves it unconditionally.
                    if (AppHelper.isSupported()) {
                        detailActivity22.saveHistory();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - onlineVideoFragment.startTimeMillis;
                    try {
                        String currentSource2 = ((DetailActivity2) onlineVideoFragment.getActivity()).getCurrentSource();
                        if (!TextUtils.isEmpty(currentSource2)) {
                            app.util4.AppUtils.reportError("sourcePlay", String.valueOf(currentTimeMillis2), currentSource2, "suc");
                        }
                    } catch (Exception e2) {
                        // a failed report is ignored
                    }
                }
                return;
        }
    }
}
