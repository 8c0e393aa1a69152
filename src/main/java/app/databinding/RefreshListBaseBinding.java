package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlato.base.view.EmptyView;

/**
 * Three final view references, set once in the constructor and kept as given, null included.
 */
public abstract class RefreshListBaseBinding extends androidx.databinding.i_rzpm9_2 {

    public final EmptyView emptyView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public RefreshListBaseBinding(androidx.databinding.i_rmpz9_2 bindingComponent, View root, EmptyView emptyView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
