/*
 * Holds the views of a home screen layout as public final fields for subclasses and callers,
 * mixing FrameLayout, ConstraintLayout, RecyclerView, TabLayout, ViewPager and other view types.
 * The constructor receives fifteen views in a fixed order and stores fourteen of them. It passes 0
 * observable fields to ViewDataBinding. It is abstract, so hasPendingBindings, executeBindings and
 * the variable hooks are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeFragmentBaseBinding extends ViewDataBinding {
  public final FrameLayout topLayout;

  public final EmptyView emptyView;

  public final ConstraintLayout recommendLayout;

  public final RecyclerView detailRecycler;

  public final FrameLayout webLayout;

  public final ImageView refreshIcon;

  public final FrameLayout detailContainer;

  public final ConstraintLayout watchRoot;

  public final ConstraintLayout normalLayout;

  public final TabLayout tabLayout;

  public final TextView watchingText;

  public final ViewPager viewPager;

  public final FrameLayout loadingLayout;

  public final FrameLayout progressLayout;

  // unusedLayout is accepted but not kept
  public HomeFragmentBaseBinding(DataBindingComponent bindingComponent, View root, FrameLayout topLayout,
      EmptyView emptyView, ConstraintLayout recommendLayout, RecyclerView detailRecycler,
      FrameLayout webLayout, ImageView refreshIcon, ConstraintLayout unusedLayout,
      FrameLayout detailContainer, ConstraintLayout watchRoot, ConstraintLayout normalLayout,
      TabLayout tabLayout, TextView watchingText, ViewPager viewPager, FrameLayout loadingLayout,
      FrameLayout progressLayout) {
    // Four ConstraintLayout and five FrameLayout arguments are matched by position, so reordering
    // same-typed arguments in a caller still compiles but binds fields to the wrong views. No
    // argument is null-checked. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);
    this.topLayout = topLayout;
    this.emptyView = emptyView;
    this.recommendLayout = recommendLayout;
    this.detailRecycler = detailRecycler;
    this.webLayout = webLayout;
    this.refreshIcon = refreshIcon;
    this.detailContainer = detailContainer;
    this.watchRoot = watchRoot;
    this.normalLayout = normalLayout;
    this.tabLayout = tabLayout;
    this.watchingText = watchingText;
    this.viewPager = viewPager;
    this.loadingLayout = loadingLayout;
    this.progressLayout = progressLayout;
  }
}
