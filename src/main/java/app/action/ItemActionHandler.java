/*
 * Opens a tapped downloaded item for playback, or, in edit mode, keeps the select-all state in
 * line with the tapped item. Playback first checks that the file exists and is not empty, and
 * records the item on the activity. It then starts a player directly. If any interstitial is
 * ready, it instead shows a loading view and posts a delayed runnable that is told which managers
 * were available.
 */
package app.action;

import android.view.View;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanlato.downloader.model.VideoTaskItem;

import java.io.File;

import ads.interstitial.InterstitialAdManager;
import app.callback4.ResultCallback;
import app.ads.interstitial.InterstitialLoader;
import app.net.AppHelper;

import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.PlayActivity;
import app.ui.activity.PlayerPagerActivity;

/**
 * Click handler for items in OfflineTaskActivity. The data argument must be a VideoTaskItem.
 */
public final class ItemActionHandler implements ResultCallback {
    public final OfflineTaskActivity activity;

    public ItemActionHandler(OfflineTaskActivity downloadedVideoActivity) {
        this.activity = downloadedVideoActivity;
    }

    @Override
    public void accept(int position, Object data) {
        VideoTaskItem local = (VideoTaskItem) data;
        int i = OfflineTaskActivity.DEFAULT_MODE;
        OfflineTaskActivity act = this.activity;
        // In edit mode a tap only syncs the select-all state and never starts playback.
        if (!act.editMode) {
            // editing is set before the file check, so it stays true even when the tap ends with
            // the missing-file toast.
            act.editing = true;
            String filePath = local.getFilePath();
            // A null or empty path skips everything below without any message.
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                // A zero-length file is treated the same as a missing one.
                if (!file.exists() || file.length() == 0) {
                    Toast.makeText(act, "文件不存在", 0).show();
                    return;
                }
                // These are stored on the activity before any branch, and the direct PlayActivity
                // start below reads them back from there.
                act.pendingTitle = filePath;
                act.pendingId = local.mName;
                act.taskId = local.groupId;
                act.selectedCount = position;
                if (AppHelper.isSupported()) {
                    // The pager player gets the activity title and position rather than the single
                    // file path.
                    if (AppHelper.isShortPackage()) {
                        PlayerPagerActivity.start(act, act.title, position);
                    } else {
                        PlayActivity.start(act, act.pendingTitle, act.pendingId, act.taskId);
                    }
                } else {
                    String str2 = local.mName;
                    String str3 = local.groupId;

                    // Show a pending interstitial first, then continue playback after a delay
                    boolean flag1, flag2, flag3;
                    InterstitialAdManager dl = act.downloadLoader;
                    flag1 = dl != null && dl.isAvailable();
                    InterstitialAdManager ol = act.offlineLoader;
                    flag2 = ol != null && ol.isAvailable();
                    InterstitialLoader il = act.ironSourceBanner;
                    if (il != null && il.isReady()) {
                        flag3 = true;
                    } else {
                        flag3 = false;
                    }
                    // Playback starts at once only when none of the three sources is ready.
                    if (!flag1 && !flag2 && !flag3) {
                        if (AppHelper.isShortPackage()) {
                            PlayerPagerActivity.start(act, act.title, position);
                        } else {
                            PlayActivity.start(act, filePath, str2, str3);
                        }
                    } else {
                        // Posted with a 1000 ms delay while rlLoading is shown. The runnable is
                        // passed the two manager flags but not flag3.
                        act.mainHandler.postDelayed(new InterstitialShowRunnable(act, flag1, flag2), 1000);
                        act.binding.rlLoading.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            boolean all = act.allSelected;
            // Select-all is cleared only if it was on and this tap left the item unselected.
            // Selecting the last remaining item never turns it back on.
            if (all) {
                boolean sel = local.isSelect;
                if (!sel) {
                    all = false;
                    act.allSelected = all;
                    act.binding.tvSelect.setText("全选");
                }
            }
            act.updateDeleteButton();
        }
    }
}
