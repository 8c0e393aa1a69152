/*
 * Reports the result of an export on an OfflineTaskActivity, reached through holder.second, then
 * MultiHolder.secondary, then MultiDispatcher.target. Kind 0 is success: it shows a toast, closes
 * the delete dialog, passes the String in holder.first to postDelayedMessage and opens a
 * ConfirmTipDialog that shows that same string with a copy button. Any other kind shows a failure
 * toast and closes the delete dialog.
 */
package app.action;

import android.view.View;
import android.widget.TextView;

import yingshidaquan.non_market.R;

import app.bridge.Bridge;
import app.download3.DownloadHolder;
import app.holder.MultiHolder;
import app.multi.MultiDispatcher;
import app.ui.activity.OfflineTaskActivity;
import app.util2.AppUtils;
import app.widget.ConfirmTipDialog;

/**
 * @description 导出结果 Runnable：kind 0 为成功，其余为失败
 */
public final class ExportResultRunnable implements Runnable {

    public final int kind;
    public final DownloadHolder holder;

    public ExportResultRunnable(DownloadHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        DownloadHolder downloadHolder = holder;
        // kind is fixed at construction; only 0 counts as success.
        switch (kind) {
            case 0:
                // Expects second to be a MultiHolder whose secondary is a MultiDispatcher
                // targeting a OfflineTaskActivity; any other shape throws ClassCastException.
                MultiHolder multiHolder = (MultiHolder) downloadHolder.second;
                AppUtils.showToast(((OfflineTaskActivity) ((MultiDispatcher) multiHolder.secondary).target).getString(R.string.export_suc));
                ((OfflineTaskActivity) ((MultiDispatcher) multiHolder.secondary).target).dismissDeleteDialog();
                // holder.first must be a String, or this cast throws; the same text goes to the
                // delayed message and to the dialog's tip view.
                String downloadInfo = (String) downloadHolder.first;
                app.util.AppUtils.postDelayedMessage((OfflineTaskActivity) ((MultiDispatcher) multiHolder.secondary).target, downloadInfo);
                // The dialog's confirm handling is given to a Bridge that wraps this runnable with
                // kind 25.
                ConfirmTipDialog confirmTipDialog = new ConfirmTipDialog((OfflineTaskActivity) ((MultiDispatcher) multiHolder.secondary).target, new Bridge(this, 25));
                // The dialog is shown before its title, confirm text and tip view are set.
                confirmTipDialog.show();
                confirmTipDialog.setTitleText(((OfflineTaskActivity) ((MultiDispatcher) multiHolder.secondary).target).getString(R.string.export_suc_title));
                confirmTipDialog.setConfirmText(((OfflineTaskActivity) ((MultiDispatcher) multiHolder.secondary).target).getString(R.string.copy));
                // tipView is null-checked on both reads, so a dialog without that view only skips
                // the tip text and its visibility.
                TextView tipView = confirmTipDialog.tipView;
                if (tipView != null) {
                    tipView.setText(downloadInfo);
                }
                View view = confirmTipDialog.tipView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // The failure branch walks the same cast chain as success, so holder.second must
                // have the same shape here too.
                AppUtils.showToast(((OfflineTaskActivity) ((MultiDispatcher) ((MultiHolder) downloadHolder.second).secondary).target).getString(R.string.export_fail));
                ((OfflineTaskActivity) ((MultiDispatcher) ((MultiHolder) downloadHolder.second).secondary).target).dismissDeleteDialog();
                break;
        }
    }
}
