/*
 * Handles the four entries of an ItemMenuView shown for a video task in OfflineTaskActivity. Each
 * branch reads the menu's MultiHolder, whose primary is the VideoTaskItem and whose secondary is a
 * MultiDispatcher targeting the activity. If no holder is set, the click does nothing; otherwise
 * the branch does its work and then dismisses the menu. Kind 0 shows an interstitial if one is
 * ready and builds a stream-copy command into an mp4 in the save directory. Kind 1 shows the
 * file's location in a tip dialog. Kind 2 runs a TaskRunnable behind the wait dialog. Any other
 * kind restarts the download.
 */
package app.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.gms.common.api.internal.i_m9zpr_2;
import com.ironsource.mediationsdk.IronSource;

import app.data.DownloadManager;
import app.net.BackgroundExecutor;
import app.holder.MultiHolder;
import ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.InterstitialLoader;
import app.download3.DownloadHolder;
import app.media.loader.ResourceHolder;
import app.multi.MultiDispatcher;
import listener.TaskActionListener;
import app.download.tasks.TaskRunnable;
import app.util2.AppUtils;
import app.util3.CommonUtils;
import app.media2.TaskExecutor;

import java.io.File;

import yingshidaquan.non_market.R;

import app.ui.activity.OfflineTaskActivity;

public final class VideoTaskClickListener
        implements View.OnClickListener {

    public final int kind;

    public final ItemMenuView owner;

    public VideoTaskClickListener(ItemMenuView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Wraps a value in single quotes; each single quote inside it is emitted within double quotes
    private static String quoteArgument(String value) {
        // For the value it's this returns 'it'"'"'s: the quote closes, a double-quoted single
        // quote follows, and a new quote reopens. A null value throws NullPointerException from
        // replace.
        return "'" + value.replace("'", "'\"'\"'") + "'";
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ItemMenuView owner = this.owner;
                MultiHolder multi = owner.callback;
                if (multi != null) {
                    MultiDispatcher dispatcher = (MultiDispatcher) multi.secondary;
                    OfflineTaskActivity activity = (OfflineTaskActivity) dispatcher.target;
                    activity.idle = false;

                    NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    // Without an available network, nothing is converted and only a toast appears;
                    // the menu is still dismissed below.
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        InterstitialAdManager loader = activity.offlineLoader;
                        boolean loaderReady = loader != null && loader.isAvailable();
                        InterstitialLoader fallback = activity.ironSourceBanner;
                        boolean fallbackReady = fallback != null && fallback.isReady();
                        // The MAX interstitial wins when both are ready; the IronSource one with
                        // placement "offline" is only a fallback, and when neither is ready the
                        // conversion proceeds without an ad.
                        if (loaderReady || fallbackReady) {
                            if (loaderReady) {
                                ((MaxInterstitialAd) activity.offlineLoader.ad).showAd();
                            } else {
                                IronSource.showInterstitial("offline");
                            }
                        }

                        // The wait dialog is shown and given its message before the command is
                        // started.
                        activity.showDeleteDialog();
                        activity.deleteDialog.setMessage(activity.getString(R.string.pls_wait));

                        // The output path begins with the configured save directory and a file
                        // separator; the task's mName and ".mp4" are passed in with it.
                        StringBuilder builder = new StringBuilder()
                                .append(DownloadManager.getInstance().config.saveDir).append(File.separator);
                        VideoTaskItem item = (VideoTaskItem) multi.primary;
                        String outputPath = android.support.v4.media.i_rmzp9_2.i_rp9mz(item.mName, ".mp4", builder);
                        String filePath = item.getFilePath();
                        // The same callback object serves both the normal path and the exception
                        // fallback below.
                        DownloadHolder callback = new DownloadHolder(multi, 24, outputPath);

                        // Copy the streams of the downloaded file into an mp4 container without re-encoding
                        String command = android.support.v4.media.i_rmzp9_2.i_rpz9m("-i ", quoteArgument(filePath), " -c copy ",
                                quoteArgument(outputPath), "");
                        // Both paths are single-quoted so that spaces or quotes in them do not
                        // split them when the command string is broken into arguments.
                        try {
                            CommonUtils.Companion.splitArguments(command, new ResourceHolder(callback, filePath, outputPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If starting the command throws, the output path, callback and source
                            // path are handed to a runnable on BackgroundExecutor instead.
                            BackgroundExecutor.execute(new i_m9zpr_2(outputPath, callback, filePath, 21));
                        }
                    } else {
                        AppUtils.showToast(activity.getString(R.string.network_navailable));
                    }
                    // Reached for both network outcomes, so the menu closes whether or not work
                    // was started.
                    owner.dismiss();
                }
                break;
            }

            case 1: {
                ItemMenuView owner = this.owner;
                MultiHolder multi = owner.callback;
                if (multi != null) {
                    MultiDispatcher dispatcher = (MultiDispatcher) multi.secondary;
                    ConfirmTipDialog dialog = new ConfirmTipDialog((OfflineTaskActivity) dispatcher.target,
                            new TaskActionListener(multi, 25));
                    // The dialog is shown before its texts are set. tipView is null-checked before
                    // each use, so a dialog without that view shows only the title and confirm
                    // text.
                    dialog.show();

                    // Show where the downloaded file is stored
                    Context context = (OfflineTaskActivity) dispatcher.target;
                    dialog.setTitleText(context.getString(R.string.download_location));
                    // The confirm button is labelled copy; what confirming does is decided by the
                    // TaskActionListener passed at construction.
                    dialog.setConfirmText(context.getString(R.string.copy));
                    String filePath = ((VideoTaskItem) multi.primary).getFilePath();
                    TextView messageView = dialog.tipView;
                    if (messageView != null) {
                        messageView.setText(filePath);
                    }
                    View shownView = dialog.tipView;
                    if (shownView != null) {
                        shownView.setVisibility(View.VISIBLE);
                    }
                    owner.dismiss();
                }
                break;
            }

            case 2: {
                ItemMenuView owner = this.owner;
                MultiHolder multi = owner.callback;
                if (multi != null) {
                    OfflineTaskActivity activity = (OfflineTaskActivity) ((MultiDispatcher) multi.secondary).target;
                    VideoTaskItem item = (VideoTaskItem) multi.primary;
                    // The wait dialog is shown on the calling thread before the runnable is queued
                    // on TaskExecutor with the activity and task.
                    activity.showDeleteDialog();
                    TaskExecutor.execute(new TaskRunnable(activity, 16, item));
                    owner.dismiss();
                }
                break;
            }

            // Any kind other than 0, 1 or 2 lands here, including negative kinds.
            default: {
                ItemMenuView owner = this.owner;
                MultiHolder multi = owner.callback;
                if (multi != null) {
                    MultiDispatcher dispatcher = (MultiDispatcher) multi.secondary;
                    OfflineTaskActivity activity = (OfflineTaskActivity) dispatcher.target;

                    // The task is stored as the activity's selectedTask and marked not completed
                    // before being handed to DownloadManager.start again.
                    activity.selectedTask = (VideoTaskItem) multi.primary;
                    activity.selectedTask.setIsCompleted(false);

                    DownloadManager.getInstance()
                                   .start((OfflineTaskActivity) dispatcher.target, (VideoTaskItem) multi.primary);
                    Object target = dispatcher.target;
                    // The message dialog is only touched while the activity is neither finishing
                    // nor destroyed, because showing a dialog for a dead activity window throws.
                    if (!((OfflineTaskActivity) target).isFinishing()) {
                        if (!((OfflineTaskActivity) target).isDestroyed()) {
                            // editDialog is created on first use and reused on later clicks.
                            if (((OfflineTaskActivity) target).editDialog == null) {
                                ((OfflineTaskActivity) target).editDialog = new MessageDialog((OfflineTaskActivity) target);
                            }

                            ((OfflineTaskActivity) target).editDialog.show();
                            ((OfflineTaskActivity) target).editDialog.setMessage(((OfflineTaskActivity) target).getString(R.string.start_fix));
                            ((OfflineTaskActivity) target).editDialog.setCancelable(true);
                        }
                    }
                    // Sits outside the lifecycle checks, so the menu is dismissed even while the
                    // activity is closing.
                    owner.dismiss();
                }
            }
        }
    }
}
