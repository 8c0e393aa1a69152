/*
 * Abstract binding that stores a RecyclerView, an EmptyView and a SwipeRefreshLayout, all given by
 * the subclass, in final fields. It registers 0 local fields with ViewDataBinding, so it observes
 * nothing.
 */
package app.databinding;

import android.view.View;

import com.lanlato.base.view.EmptyView;

public abstract class RefreshListBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final EmptyView emptyView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * The argument order is empty view, refresh layout, then list.
     */
    public RefreshListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, EmptyView emptyView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
