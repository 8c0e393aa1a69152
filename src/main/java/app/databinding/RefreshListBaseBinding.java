/*
 * Holds an empty-state view, a SwipeRefreshLayout and a RecyclerView as final public fields, set
 * once from the constructor's arguments. The constructor passes 0 to ViewDataBinding as the number
 * of observed local fields, so none are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlato.base.view.EmptyView;

public abstract class RefreshListBaseBinding extends androidx.databinding.ViewDataBinding {

    public final EmptyView emptyView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public RefreshListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EmptyView emptyView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
