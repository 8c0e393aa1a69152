/*
 * Smooth scrolls with this layout manager bring the target item to the middle of the list, not
 * just to the nearest edge where it becomes visible. smoothScrollToPosition creates a
 * CenterSmoothScroller aimed at the requested position and starts it. The scroller's
 * calculateDtToFit then supplies the offset between the item's center and the list's center.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    // Scrolls smoothly so that the target item ends up centered
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * This constructor is used when the layout manager is declared in XML, so the attributes come
     * from the layout.
     */
    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only calculateDtToFit is changed, so speed and timing are those of LinearSmoothScroller.
     */
    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 计算滚动的距离，使得目标子View的中心对齐到RecyclerView的中心
            int targetCenter = boxStart + (boxEnd - boxStart) / 2;
            int viewCenter = viewStart + (viewEnd - viewStart) / 2;
            // For a box 0..1000 the center is 500; a view at 800..1000 has center 900, so the
            // result is -400. Integer division rounds each half down.
            return targetCenter - viewCenter;
        }

    }

}
