/*
 * Holds the three views of a refreshable list screen: an empty-state view, a SwipeRefreshLayout
 * and a RecyclerView. The constructor passes the root to ViewDataBinding with no observed fields
 * and stores the views in argument order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlato.base.view.EmptyView;

public abstract class BaseListBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public BaseListBinding(DataBindingComponent dataBindingComponent, View view, EmptyView emptyView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 0);
        this.emptyView = emptyView;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
