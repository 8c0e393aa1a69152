/*
 * Works as a key extractor through Function. Kind 0 maps a VideoTaskItem to its group id, or to
 * its name when the group id is null. Any other kind maps a HistoryRecord to its time.
 */
package app.action;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.function.Function;

import z.ju.ma.model.HistoryRecord;
import app.ui.activity.TaskListActivity;

public final class ValueExtractor implements Function {
    public final int kind;

    public ValueExtractor(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                VideoTaskItem videoTaskItem = (VideoTaskItem) obj;
                int i = TaskListActivity.DEFAULT_POSITION;
                // For example, an item with a null group id and mName "x" yields "x", so each
                // ungrouped item is keyed by its own name.
                return videoTaskItem.getGroupId() != null ? videoTaskItem.getGroupId() : videoTaskItem.mName;
            default:
                return ((HistoryRecord) obj).getTime();
        }
    }
}
