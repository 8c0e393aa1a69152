package handlers;

import android.text.TextUtils;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.function.Function;

import z.ju.ma.model.HistoryRecord;

/**
 * The keys the download list works with: kind 0 groups a finished VideoTaskItem by its group id (an item
 * without one forms its own group, keyed by its url); kind 1 gives a list row's (HistoryRecord) time to order
 * the rows by.
 */
public final class GroupKeyFunction implements Function {

    public final int kind;

    public GroupKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0:
                VideoTaskItem item = (VideoTaskItem) o;
                return TextUtils.isEmpty(item.getGroupId()) ? item.getUrl() : item.getGroupId();
            default:
                return ((HistoryRecord) o).getTime();
        }
    }
}
