package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lanlato.downloader.model.VideoTaskItem;

import app.holder.MultiHolder;
import app.multi.MultiDispatcher;
import app.ui.activity.OfflineTaskActivity;
import app.util2.AppUtils;
import app.widget.OnConfirmListener;
import yingshidaquan.non_market.R;

/**
 * Confirm of the download location dialog (kind 25): copies the downloaded file's path of the
 * item menu's task to the clipboard. Nothing is copied once the activity is finishing or destroyed.
 */
public final class TaskActionListener implements OnConfirmListener {
    public final MultiHolder task;
    public final int kind;

    public TaskActionListener(MultiHolder task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        OfflineTaskActivity activity = (OfflineTaskActivity) ((MultiDispatcher) task.secondary).target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String filePath = ((VideoTaskItem) task.primary).getFilePath();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("main", filePath));
        AppUtils.showToast(activity.getString(R.string.copy_suc));
    }
}
