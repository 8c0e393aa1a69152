/*
 * Writes a line of text to one of two log views on a DetailActivity2, or shows it as a toast,
 * depending on kind. The activity is reached through the holder's delegate field, so that delegate
 * must be a DetailActivity2. For kind 0, a line beginning with "=" goes to console and any other
 * line goes to taskConsole. When autoScrollLog is checked, a ScrollToEndTask is posted to scroll
 * the matching view.
 */
package app.action;

import android.text.TextUtils;
import android.view.View;

import app.callback3.TaggedDelegate;
import app.util2.AppUtils;
import app.ui.activity.DetailActivity2;

public final class LogAppendTask implements Runnable {

    public final int kind;
    public final TaggedDelegate holder;
    public final String text;

    public LogAppendTask(TaggedDelegate holder, String str, int type) {
        this.kind = type;
        this.holder = holder;
        this.text = str;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                TaggedDelegate taggedDelegate = this.holder;
                DetailActivity2 detailActivity2 = (DetailActivity2) taggedDelegate.delegate;
                if (detailActivity2.isFinishing() || detailActivity2.isDestroyed()) {
                    return;
                }
                // Nothing is written when the text is null or empty, when printLog is unchecked,
                // or when playerLogLayout is GONE. A layout that is only INVISIBLE still receives
                // text.
                if (TextUtils.isEmpty(this.text) || !detailActivity2.binding.printLog.isChecked() || detailActivity2.binding.playerLogLayout.getVisibility() == View.GONE) {
                    return;
                }
                String str = this.text;
                if (str.startsWith("=")) {
                    if (detailActivity2.binding.console.getText() != null) {
                        // The 1500-character limit is checked against the text already shown,
                        // before the new line is added, so one append can push a view past 1500.
                        // The next line then replaces everything with the fixed notice prefix plus
                        // that line. For example, with 1600 characters shown, "=x" leaves the
                        // prefix, "\n\n" and "=x"; with 200 characters shown, it gives the old
                        // text, "\n\n" and "=x".
                        if (detailActivity2.binding.console.getText().toString().length() > 1500) {
                            detailActivity2.binding.console.setText("日志定时清理完成...\n\n" + str);
                        } else {
                            detailActivity2.binding.console.setText(detailActivity2.binding.console.getText().toString() + "\n\n" + str);
                        }
                    } else {
                        detailActivity2.binding.console.setText(str);
                    }
                    if (detailActivity2.binding.autoScrollLog.isChecked()) {
                        // The scroll is posted to the scroll view's queue, so it runs after this
                        // task returns. Kind 0 of ScrollToEndTask targets playerLogScrollView.
                        detailActivity2.binding.playerLogScrollView.post(new ScrollToEndTask(taggedDelegate, 0));
                        return;
                    }
                    return;
                }
                if (detailActivity2.binding.taskConsole.getText() != null) {
                    if (detailActivity2.binding.taskConsole.getText().toString().length() > 1500) {
                        detailActivity2.binding.taskConsole.setText("日志定时清理完成...\n\n" + str);
                    } else {
                        detailActivity2.binding.taskConsole.setText(detailActivity2.binding.taskConsole.getText().toString() + "\n\n" + str);
                    }
                } else {
                    detailActivity2.binding.taskConsole.setText(str);
                }
                if (detailActivity2.binding.autoScrollLog.isChecked()) {
                    // Kind 1 of ScrollToEndTask targets playerTaskLogScrollView, matching the view
                    // that was just written.
                    detailActivity2.binding.playerTaskLogScrollView.post(new ScrollToEndTask(taggedDelegate, 1));
                    return;
                }
                return;
            }
            // Any kind other than 0 only shows a toast carrying the text, and only while the
            // activity is neither destroyed nor finishing.
            default: {
                DetailActivity2 detailActivity22 = (DetailActivity2) this.holder.delegate;
                if (!detailActivity22.isDestroyed()) {
                    if (!detailActivity22.isFinishing()) {
                        AppUtils.showToast("task 第一个ts下载完成:" + this.text);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
