/*
 * Turns ResultCallback results into VideoDetailActivity actions chosen by mode. Mode 0 selects the
 * episode at code, and mode 1 starts a download of the ArticleModel passed as object at index
 * code. Any other mode switches the source to code. For downloads, the Android version decides
 * which permission is requested first, and a PermissionResultCallback carries the model and index
 * on to the next step.
 */
package app.action;

import android.Manifest;
import android.os.Build;

import yingshidaquan.non_market.R;

import app.media3.MultiHolder;
import app.callback4.ResultCallback;
import z.ju.ma.model.ArticleModel;
import z.ju.ma.ui.activity.VideoDetailActivity;

public final class PermissionCallback implements ResultCallback {

    public final int mode;
    public final VideoDetailActivity activity;

    public PermissionCallback(VideoDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void accept(int code, Object object) {
        switch (mode) {
            case 0:
                activity.selectEpisode(code);
                break;
            case 1:
                // Mode 1 expects object to be an ArticleModel; anything else throws
                // ClassCastException here.
                ArticleModel model = (ArticleModel) object;
                // Android 13 and later requests notification permission, and 10 to 12 calls
                // checkNetworkAndDownload directly with no request. Below 10, write and read
                // storage permissions are requested first. PermissionResultCallback gets 0 as its
                // last argument for the notification request and 1 for the storage request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    MultiHolder.getInstance().requestPermissions(activity,
                            activity.getString(R.string.request_notify_permission), new String[]{Manifest.permission.POST_NOTIFICATIONS}, new PermissionResultCallback(activity, model,code, 0));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.checkNetworkAndDownload(model, code);
                } else {
                    MultiHolder.getInstance().requestPermissions(activity, activity.getString(R.string.requet_store_permission),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionResultCallback(activity, model, code, 1));
                }
                break;
            default:
                activity.changeSource(code);
                break;
        }
    }
}
