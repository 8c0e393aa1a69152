/*
 * Keeps final references to the home tab screen's views: a TabLayout and ViewPager, a top text and
 * tool row, three ImageViews and an EmptyView. Subclasses build it through the constructor and add
 * the rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeTabBaseBinding extends ViewDataBinding {
  public final EmptyView emptyView;

  public final ImageView imageView;

  public final ImageView downloadButton;

  public final ImageView historyButton;

  public final TextView topText;

  public final TabLayout tabLayout;

  public final LinearLayout topToolsLayout;

  public final ViewPager viewPager;

  /**
   * downloadButton, historyButton and imageView share the type ImageView, so the order of these
   * arguments is checked only by position, not by the compiler.
   */
  public HomeTabBaseBinding(DataBindingComponent _bindingComponent, View _root,
      EmptyView emptyView, ImageView imageView, ImageView downloadButton, ImageView historyButton,
      TextView topText, TabLayout tabLayout, LinearLayout topToolsLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.downloadButton = downloadButton;
    this.historyButton = historyButton;
    this.topText = topText;
    this.tabLayout = tabLayout;
    this.topToolsLayout = topToolsLayout;
    this.viewPager = viewPager;
  }
}
