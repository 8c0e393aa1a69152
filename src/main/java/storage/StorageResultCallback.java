package storage;

import com.lanlato.permissionhelper.PermissionResultCallback;

import app.ui.activity.DetailActivity2;
import app.util2.AppUtils;
import yingshidaquan.non_market.R;
import z.ju.ma.model.ArticleModel;

/**
 * The storage-permission answer for a download asked for below Android 10 (DetailCallback kind 1):
 * granted starts the download of the article at its index, refused shows why nothing starts.
 */
public final class StorageResultCallback implements PermissionResultCallback {
    public final DetailActivity2 activity;
    public final int index;
    public final ArticleModel article;

    public StorageResultCallback(DetailActivity2 activity, int index, ArticleModel article) {
        this.activity = activity;
        this.index = index;
        this.article = article;
    }

    @Override
    public void onPermissionResult(boolean isGranted, boolean persistentDeny) {
        if (isGranted) {
            activity.startDownload(article, index);
        } else if (persistentDeny) {
            AppUtils.showToast(activity.getString(R.string.refuse_pemission_any_time));
        } else {
            AppUtils.showToast(activity.getString(R.string.request_pemissiont_fail));
        }
    }
}
