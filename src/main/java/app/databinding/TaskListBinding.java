/*
 * Holds four views of a list screen as final fields and forwards the binding component and root to
 * ViewDataBinding with a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;

public abstract class TaskListBinding extends androidx.databinding.ViewDataBinding {
    public final EmptyView empty;
    public final RelativeLayout rlBack;
    public final RelativeLayout rootLayout;
    public final RecyclerView rv;

    /**
     * rlBack and rootLayout are both RelativeLayout, so passing them in the wrong order still
     * compiles.
     */
    public TaskListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , EmptyView empty
        , RelativeLayout rlBack
        , RelativeLayout rootLayout
        , RecyclerView rv
    ) {
        super(bindingComponent, root, 0);
        this.empty = empty;
        this.rlBack = rlBack;
        this.rootLayout = rootLayout;
        this.rv = rv;
    }
}
