/*
 * Completes the video detail binding: the constructor forwards its eleven views to
 * VideoDetailBaseBinding, and a single dirty flag links invalidateAll, hasPendingBindings and
 * executeBindings. invalidateAll sets the flag before requesting a rebind, because the scheduled
 * pass checks hasPendingBindings and would otherwise find nothing to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import yingshidaquan.non_market.R;

public final class VideoDetailBinding2 extends VideoDetailBaseBinding {
  /**
   * Eighteen ids map to indexes 1 to 18; no index is 0, the value SparseIntArray.get returns for
   * an unmapped id.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImage, 1);
    sViewsWithIds.put(R.id.top, 2);
    sViewsWithIds.put(R.id.seekLayout, 3);
    sViewsWithIds.put(R.id.seek, 4);
    sViewsWithIds.put(R.id.topToolsLayout, 5);
    sViewsWithIds.put(R.id.iv_home_download, 6);
    sViewsWithIds.put(R.id.iv_focus, 7);
    sViewsWithIds.put(R.id.iv_home_history, 8);
    sViewsWithIds.put(R.id.tournament_container, 9);
    sViewsWithIds.put(R.id.appbar, 10);
    sViewsWithIds.put(R.id.top_layout, 11);
    sViewsWithIds.put(R.id.tabClassB, 12);
    sViewsWithIds.put(R.id.tabYear, 13);
    sViewsWithIds.put(R.id.collapsing_layout, 14);
    sViewsWithIds.put(R.id.srl_home_other_child, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
    sViewsWithIds.put(R.id.empty, 17);
    sViewsWithIds.put(R.id.loading, 18);
  }

  /**
   * 0 when bound, 1 after invalidateAll; each access in this class holds the instance lock.
   */
  public long mDirtyFlags;

  public VideoDetailBinding2(DataBindingComponent bindingComponent, View root, EmptyView emptyView,
      ImageView cover, ImageView downloadButton, ImageView historyButton, EmptyView loadingView,
      RecyclerView recyclerView, TextView titleText, SmartRefreshLayout refreshLayout,
      TabLayout tabClassB, TabLayout tabYear, LinearLayout tabContainer) {
    // Arguments pass through by position; cover, downloadButton and historyButton are all
    // ImageView, so their order must be kept by hand.
    super(bindingComponent, root, emptyView, cover, downloadButton, historyButton, loadingView, recyclerView, titleText, refreshLayout, tabClassB, tabYear, tabContainer);
  }

  // Marks the bindings dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // This runs after the lock is released, so hasPendingBindings and executeBindings on another thread are not
    // blocked while it executes.
    requestRebind();
  }

  // Whether any binding is still dirty.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Clears the dirty flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Reports every variable as accepted, null included, without keeping it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * With zero local fields registered no field change is tracked for this binding, and returning
   * false requests no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
