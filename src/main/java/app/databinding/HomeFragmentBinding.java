/*
 * Holds final references to the views of the home list screen: an app bar, five filter TabLayouts,
 * a refresh layout, a RecyclerView, a loading layout, and two EmptyView instances, emptyView and
 * errorView. The constructor only stores its arguments, leaving every rebind method to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final EmptyView emptyView;

  public final EmptyView errorView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TabLayout tabClassB;

  public final TabLayout tabYear;

  public final TabLayout tabType;

  public final TabLayout tabRegion;

  public final TabLayout tabSort;

  public final LinearLayout loadingLayout;

  /**
   * Arguments are stored by position; emptyView and errorView are both EmptyView and the five tab
   * arguments are all TabLayout, so an exchanged pair among them is not caught by the compiler.
   */
  public HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBar, EmptyView emptyView, EmptyView errorView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TabLayout tabClassB, TabLayout tabYear, TabLayout tabType,
      TabLayout tabRegion, TabLayout tabSort, LinearLayout loadingLayout) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabClassB = tabClassB;
    this.tabYear = tabYear;
    this.tabType = tabType;
    this.tabRegion = tabRegion;
    this.tabSort = tabSort;
    this.loadingLayout = loadingLayout;
  }
}
