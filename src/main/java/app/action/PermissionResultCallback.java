/*
 * Continues a pending download in VideoDetailActivity once the permission helper reports its
 * result, passing the stored article and requestCode on to checkNetworkAndDownload. Denials show a
 * toast whose text depends on whether the refusal is permanent.
 */
package app.action;

import app.util2.AppUtils;
import yingshidaquan.non_market.R;

import z.ju.ma.model.ArticleModel;
import z.ju.ma.ui.activity.VideoDetailActivity;

/**
 * 权限请求结果回调. mode 为 0 时无论结果如何都继续下载.
 */
public final class PermissionResultCallback implements com.lanlato.permissionhelper.PermissionResultCallback {

    public final int mode ;

    public final VideoDetailActivity activity;

    public final ArticleModel article;

    /**
     * Not used here; only passed back unchanged to checkNetworkAndDownload.
     */
    public final int requestCode;

    public PermissionResultCallback(VideoDetailActivity activity, ArticleModel article, int code, int mode){
        this.mode=mode;
        this.activity=activity;
        this.article=article;
        this.requestCode=code;
    }

    @Override
    public void onPermissionResult(boolean isGranted, boolean persistentDeny) {
        switch (mode){
            // Any mode other than 0: a denial ends the flow after the toast and nothing is
            // downloaded.
            default:{
                if (isGranted) {
                    activity.checkNetworkAndDownload(article,requestCode);
                } else if (persistentDeny) {
                    AppUtils.showToast(activity.getString(R.string.refuse_pemission_any_time));
                } else {
                    AppUtils.showToast(activity.getString(R.string.request_pemissiont_fail));
                }

                break;
            }
            case 0 :{
                if (isGranted) {
                    activity.checkNetworkAndDownload(article,requestCode);
                } else {
                    if (persistentDeny) {
                        AppUtils.showToast(activity.getResources().getString(R.string.refuse_pemission_any_time));
                    } else {
                        AppUtils.showToast(activity.getResources().getString(R.string.request_pemissiont_fail));
                    }
                    // Mode 0 proceeds regardless, so the download is still attempted after the
                    // denial toast.
                    activity.checkNetworkAndDownload(article,requestCode);
                }
                break;
            }
        }
    }
}
