/*
 * Handles taps for three kinds of items, with mode deciding both the action and what host and
 * payload are cast to. Mode 0 opens an EpgItem's url from an UpdateActivity, mode 1 toggles,
 * starts or stops a download task row in DownloadManageActivity, and every other mode opens a
 * HistoryRecord from a TaskListActivity. A host or payload of the wrong type for its mode fails
 * with ClassCastException only when clicked.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlato.downloader.model.VideoTaskItem;

import callback.DeleteListener;
import app.data.DownloadManager;
import app.ui.list.ControlHolder;
import app.ui.list.ToggleHolder;
import z.ju.ma.model.EpgItem;
import z.ju.ma.model.HistoryRecord;
import app.ui.activity.DownloadManageActivity;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.TaskListActivity;
import app.ui.activity.UpdateActivity;

/**
 * 按 mode 分发的单击事件.
 * <br/><br/>
 * 0: 打开节目链接; 1: 下载任务项; 其他: 历史记录项.
 * <br/><br/>
 *
 */
public final class VideoActionClickListener implements View.OnClickListener{

    /**
     * Type depends on mode: UpdateActivity for 0, ToggleHolder for 1, ControlHolder otherwise.
     */
    public final Object host;

    public final Object payload;

    public final int mode;
    public VideoActionClickListener(Object host, int mode, Object item){
        this.host = host;
        this.payload=item;
        this.mode = mode;
    }

    // 第三个参数未使用, 固定为下载任务模式
    public VideoActionClickListener(ToggleHolder host, VideoTaskItem item, int flag){
        this.host = host;
        this.payload=item;
        this.mode = 1;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The url goes to the system as an ACTION_VIEW intent, so whichever app handles
                // its scheme opens it.
                Uri uri = Uri.parse(((EpgItem)payload).url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ((UpdateActivity)host).startActivity(intent);
                break;
            }
            case 1: {
                ToggleHolder holder = ((ToggleHolder) host);
                // The checkbox is flipped only while i_rmpz9 is set on the holder's activity.
                if (holder.activity.i_rmpz9) {
                    boolean islck = !holder.binding.checkBox.isChecked();
                    holder.binding.checkBox.setChecked(islck);
                }
                DeleteListener holder1 = (DeleteListener) holder.activity.i_rm9zp;
                if (holder1 != null) {
                    VideoTaskItem item = ((VideoTaskItem) payload);
                    DownloadManageActivity activity = (DownloadManageActivity) holder1.activity;
                    // In edit mode a tap only changes selection: deselecting one item while all
                    // were selected clears allSelected and restores the select-all label, then the
                    // delete button is refreshed.
                    if (activity.editMode) {
                        if (activity.allSelected && !item.isSelect) {
                            activity.allSelected = false;
                            activity.binding.subtitleText.setText("全选");
                        }
                        DownloadManageActivity.updateDeleteButton(activity);
                    } else {
                        // Outside edit mode the tap toggles the task: a running task is cancelled
                        // by its URL, anything else is started, and the row is redrawn either way.
                        if (item.isRunningTask()) {
                            DownloadManager.getInstance().cancelByUrl(item.getUrl());
                            DownloadManageActivity.updateTaskItem(activity, item);
                        } else {
                            DownloadManager.getInstance().start(activity, item);
                            DownloadManageActivity.updateTaskItem(activity, item);
                        }
                    }
                }
                break;
            }
            default: {
                HistoryRecord item = ((HistoryRecord) payload);
                // Records still downloading open the download manager; all others open
                // OfflineTaskActivity with their id and title as extras.
                if (item.isDownloading) {
                    ((TaskListActivity)((ControlHolder) host).listener.host).startActivity(new Intent(((TaskListActivity)((ControlHolder) host).listener.host), DownloadManageActivity.class));
                } else {
                    Context activity = ((TaskListActivity)((ControlHolder) host).listener.host);
                    String id = item.id;
                    String title = item.title;
                    Intent i = new Intent(activity, OfflineTaskActivity.class);
                    i.putExtra("title", title);
                    i.putExtra("id", id);
                    activity.startActivity(i);
                }
                break;
            }
        }
    }
}
