package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;

/**
 * Base binding for the task list, holding four views assigned once in the constructor.
 */
public abstract class TaskListBinding extends androidx.databinding.i_rzpm9_2 {
    public final EmptyView empty;
    public final RelativeLayout rlBack;
    public final RelativeLayout rootLayout;
    public final RecyclerView rv;

    /**
     * rlBack and rootLayout are both RelativeLayout, so swapping them still compiles.
     */
    public TaskListBinding(androidx.databinding.i_rmpz9_2 bindingComponent, View root
        , EmptyView empty
        , RelativeLayout rlBack
        , RelativeLayout rootLayout
        , RecyclerView rv
    ) {
        super(0, root, bindingComponent);
        this.empty = empty;
        this.rlBack = rlBack;
        this.rootLayout = rootLayout;
        this.rv = rv;
    }
}
