package androidx.viewpager.widget;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.Comparator;

/**
 * The app's own comparator, merged into this package. Kind 7 (VideoTaskLoader) orders finished
 * downloads by sort2, the episode number taken from each name.
 */
public final class i_rmp9z_2 implements Comparator<Object> {
    public final int kind;

    public i_rmp9z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((VideoTaskItem) first).sort2, ((VideoTaskItem) second).sort2);
    }
}
