/*
 * Holds final references to a video detail screen's views: cover and title, download and history
 * buttons, two filter TabLayouts and their container, a refresh layout, a RecyclerView, and two
 * EmptyView instances named emptyView and loadingView. The constructor stores each argument once
 * and the abstract rebind methods are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VideoDetailBaseBinding extends ViewDataBinding {
  public final EmptyView emptyView;

  public final ImageView cover;

  public final ImageView downloadButton;

  public final ImageView historyButton;

  public final EmptyView loadingView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final SmartRefreshLayout refreshLayout;

  public final TabLayout tabClassB;

  public final TabLayout tabYear;

  public final LinearLayout tabContainer;

  /**
   * emptyView and loadingView are both EmptyView, and tabClassB and tabYear both TabLayout, so
   * exchanged arguments in either pair still compile.
   */
  public VideoDetailBaseBinding(DataBindingComponent _bindingComponent, View _root,
      EmptyView emptyView, ImageView cover, ImageView downloadButton, ImageView historyButton,
      EmptyView loadingView, RecyclerView recyclerView, TextView titleText,
      SmartRefreshLayout refreshLayout, TabLayout tabClassB, TabLayout tabYear,
      LinearLayout tabContainer) {
    // Passing 0 local fields means ViewDataBinding registers no observers for this layout.
    super(_bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.cover = cover;
    this.downloadButton = downloadButton;
    this.historyButton = historyButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.tabClassB = tabClassB;
    this.tabYear = tabYear;
    this.tabContainer = tabContainer;
  }
}
