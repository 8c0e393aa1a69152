package app.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import callback.TaskCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.gms.common.api.internal.i_m9zpr_2;
import com.ironsource.mediationsdk.IronSource;

import convert.ConvertListener;
import app.data.DownloadManager;
import app.net.BackgroundExecutor;
import app.holder.MultiHolder;
import ironads.FallbackInterstitial;
import listener.TaskActionListener;
import app.ads.interstitial.InterstitialLoader;
import app.multi.MultiDispatcher;
import app.download.tasks.TaskRunnable;
import toast.ToastUtils;
import transcode.CommandRunner;
import app.media2.TaskExecutor;

import java.io.File;

import yingshidaquan.non_market.R;

import app.ui.activity.DownloadsActivity;

public final class VideoTaskClickListener
        implements View.OnClickListener {

    public final int kind;

    public final ItemMenuView owner;

    public VideoTaskClickListener(ItemMenuView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ItemMenuView owner = this.owner;
                MultiHolder multi = owner.callback;
                if (multi != null) {
                    MultiDispatcher dispatcher = (MultiDispatcher) multi.secondary;
                    DownloadsActivity activity = (DownloadsActivity) dispatcher.target;
                    activity.idle = false;

                    NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        InterstitialLoader loader = activity.interstitialLoader;
                        boolean loaderReady = loader != null && loader.isReady();
                        FallbackInterstitial fallback = activity.fallbackInterstitial;
                        boolean fallbackReady = fallback != null && fallback.isReady();
                        if (loaderReady || fallbackReady) {
                            if (loaderReady) {
                                ((MaxInterstitialAd) activity.interstitialLoader.ad).showAd();
                            } else {
                                IronSource.showInterstitial("offline");
                            }
                        }

                        activity.showLoading();
                        activity.loadingDialog.setMessage(activity.getString(R.string.pls_wait));

                        StringBuilder builder = new StringBuilder()
                                .append(DownloadManager.getInstance().config.path).append(File.separator);
                        VideoTaskItem item = (VideoTaskItem) multi.primary;
                        String outputPath = android.support.v4.media.i_rmzp9_2.i_rp9mz(item.mName, ".mp4", builder);
                        String filePath = item.getFilePath();
                        TaskCallback callback = new TaskCallback(multi, 24, outputPath);

                        // Copy the streams of the downloaded file into an mp4 container without re-encoding
                        String command = android.support.v4.media.i_rmzp9_2.i_rpz9m("-i '", filePath, "' -c copy '",
                                outputPath, "'");
                        try {
                            CommandRunner.execute(command, new ConvertListener(callback, filePath, outputPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                            BackgroundExecutor.execute(new i_m9zpr_2(outputPath, callback, filePath, 21));
                        }
                    } else {
                        ToastUtils.show(activity.getString(R.string.network_navailable));
                    }
                    owner.dismiss();
                }
                break;
            }

            case 1: {
                ItemMenuView owner = this.owner;
                MultiHolder multi = owner.callback;
                if (multi != null) {
                    MultiDispatcher dispatcher = (MultiDispatcher) multi.secondary;
                    ConfirmTipDialog dialog = new ConfirmTipDialog((DownloadsActivity) dispatcher.target,
                            new TaskActionListener(multi, 25));
                    dialog.show();

                    // Show where the downloaded file is stored
                    Context context = (DownloadsActivity) dispatcher.target;
                    dialog.setTitleText(context.getString(R.string.download_location));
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
                    DownloadsActivity activity = (DownloadsActivity) ((MultiDispatcher) multi.secondary).target;
                    VideoTaskItem item = (VideoTaskItem) multi.primary;
                    activity.showLoading();
                    TaskExecutor.execute(new TaskRunnable(activity, 16, item));
                    owner.dismiss();
                }
                break;
            }

            default: {
                ItemMenuView owner = this.owner;
                MultiHolder multi = owner.callback;
                if (multi != null) {
                    MultiDispatcher dispatcher = (MultiDispatcher) multi.secondary;
                    DownloadsActivity activity = (DownloadsActivity) dispatcher.target;

                    activity.selectedTask = (VideoTaskItem) multi.primary;
                    activity.selectedTask.setIsCompleted(false);

                    DownloadManager.getInstance()
                                   .startDownload((DownloadsActivity) dispatcher.target, (VideoTaskItem) multi.primary);
                    Object target = dispatcher.target;
                    if (!((DownloadsActivity) target).isFinishing()) {
                        if (!((DownloadsActivity) target).isDestroyed()) {
                            if (((DownloadsActivity) target).editDialog == null) {
                                ((DownloadsActivity) target).editDialog = new MessageDialog((DownloadsActivity) target);
                            }

                            ((DownloadsActivity) target).editDialog.show();
                            ((DownloadsActivity) target).editDialog.setMessage(((DownloadsActivity) target).getString(R.string.start_fix));
                            ((DownloadsActivity) target).editDialog.setCancelable(true);
                        }
                    }
                    owner.dismiss();
                }
            }
        }
    }
}
