/*
 * Posted by LogAppendTask after text is appended. It casts the holder's delegate to
 * DetailActivity2 and calls fullScroll(130) on playerLogScrollView for kind 0, or on
 * playerTaskLogScrollView for any other kind.
 */
package app.action;

import app.callback3.TaggedDelegate;
import app.ui.activity.DetailActivity2;

public final class ScrollToEndTask implements Runnable {

    public final int kind;
    public final TaggedDelegate holder;

    public ScrollToEndTask(TaggedDelegate holder, int type) {
        this.kind = type;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((DetailActivity2) this.holder.delegate).binding.playerLogScrollView.fullScroll(130);
                break;
            default:
                ((DetailActivity2) this.holder.delegate).binding.playerTaskLogScrollView.fullScroll(130);
                break;
        }
    }
}
