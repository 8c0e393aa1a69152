/*
 * Appends log text to one of two on-screen consoles of a VideoDetailActivity, or in non-zero modes
 * shows it as a toast. Text starting with "=" goes to the player console and all other text to the
 * task console; either console is reset once it grows past 10000 characters. When auto-scroll
 * (collect) is checked, a SourceSwitchRunnable is posted to scroll the matching view to its end.
 */
package app.action;

import android.text.TextUtils;
import android.view.View;

import app.bridge.HostCallback;
import app.util2.AppUtils;
import z.ju.ma.ui.activity.VideoDetailActivity;

/**
 * 记录日志.
 * <br/><br/>
 * 日志超过10000字符时清理.
 * <br/><br/>
 */
public final class LogAppendRunnable implements Runnable {

    /**
     * Its value must be the VideoDetailActivity the log belongs to; both modes cast it directly.
     */
    public final HostCallback holder;

    public final int mode;

    public final String text;

    public LogAppendRunnable(HostCallback view,String text,int mode){
        this.mode=mode;
        this.holder=view;
        this.text = text;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:{
                VideoDetailActivity activity=(VideoDetailActivity) holder.value;
                if (activity.isFinishing() || activity.isDestroyed() || TextUtils.isEmpty(text)) {
                    return;
                }
                // With the log switch off or the console hidden, the text is discarded rather than
                // kept for later.
                if (activity.binding.showLog.isChecked() && activity.binding.tvConsole.getVisibility() != View.GONE) {
                    if (text.startsWith("=")) {
                        if (activity.binding.console.getText() != null) {
                            // Strictly greater: at 10000 characters the text is still appended, at
                            // 10001 the old contents are replaced by the cleared-notice line plus
                            // the new text.
                            if (activity.binding.console.getText().toString().length() > 10000) {
                                activity.binding.console.setText("日志定时清理完成...\n\n" + text);
                            } else {
                                activity.binding.console.setText(activity.binding.console.getText().toString() + "\n\n" + text);
                            }
                        } else {
                            activity.binding.console.setText(text);
                        }
                        if (activity.binding.collect.isChecked()) {
                            // Posted rather than run at once so the scroll happens after the new
                            // text is laid out; mode 1 scrolls the player log view.
                            activity.binding.playerLogScrollView.post(new SourceSwitchRunnable(holder,1));
                        }
                    } else {
                        if (activity.binding.taskConsole.getText() != null) {
                            if (activity.binding.taskConsole.getText().toString().length() > 10000) {
                                activity.binding.taskConsole.setText("日志定时清理完成...\n\n" + text);
                            } else {
                                activity.binding.taskConsole.setText(activity.binding.taskConsole.getText().toString() + "\n\n" + text);
                            }
                        } else {
                            activity.binding.taskConsole.setText(text);
                        }
                        if (activity.binding.collect.isChecked()) {
                            // Mode 2 falls to SourceSwitchRunnable's default branch, which scrolls
                            // the task log view.
                            activity.binding.playerTaskLogScrollView.post(new SourceSwitchRunnable(holder,2));
                        }
                    }
                }
                break;
            }
            default :{
                VideoDetailActivity activity=(VideoDetailActivity) holder.value;
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    AppUtils.showToast("task 第一个ts下载完成:" + text);
                }
                break;
            }
        }
    }
}
