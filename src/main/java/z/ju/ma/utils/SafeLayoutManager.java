/*
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException. It prints the stack
 * trace and leaves that pass unfinished instead of letting the exception propagate.
 */
package z.ju.ma.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeLayoutManager extends LinearLayoutManager {

    public SafeLayoutManager(Context context) {
        super(context);
    }

    // Ignores index errors thrown by the base layout pass
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Other exception types are not caught and still propagate.
            e.printStackTrace();
        }
    }

    /**
     * Used when the layout manager is declared in XML.
     */
    public SafeLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SafeLayoutManager(int orientation) {
        // Passes a null context and reverseLayout false with the given orientation.
        super(null, orientation, false);
    }

}
