package androidx.emoji2.text;

import app.ui.activity.HistoryActivity;
import app.ui.list.VideoListAdapter;

/**
 * The app's own runnable merged into emoji2's package; type picks the job. Type 15, posted by the
 * history screen's record deletion, scrolls the history list to the row at index.
 */
public final class i_rz9pm_2 implements Runnable {
    public final int index;
    public final int type;
    public final Object target;

    public i_rz9pm_2(int index, int type, Object target) {
        this.index = index;
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 15:
                VideoListAdapter adapter = (VideoListAdapter) this.target;
                ((HistoryActivity) adapter.activity).binding.recyclerView.scrollToPosition(index);
                break;
        }
    }
}
