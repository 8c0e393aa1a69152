/*
 * Concrete home tab binding: passes its eight views to HomeTabBaseBinding and tracks binding state
 * in one flag shared by invalidateAll, hasPendingBindings and executeBindings. A pending bind does
 * nothing but clear that flag, and setVariable and onFieldChange return fixed results, so no data
 * flows from the binding into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

import yingshidaquan.non_market.R;

public final class HomeTabBinding extends HomeTabBaseBinding {
  /**
   * Maps 12 layout ids to indexes 1 to 12, more ids than the eight views the constructor takes;
   * index 0 is never used, matching SparseIntArray's default for a missing key.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImage, 1);
    sViewsWithIds.put(R.id.topLayout, 2);
    sViewsWithIds.put(R.id.top, 3);
    sViewsWithIds.put(R.id.seekLayout, 4);
    sViewsWithIds.put(R.id.seek, 5);
    sViewsWithIds.put(R.id.topToolsLayout, 6);
    sViewsWithIds.put(R.id.iv_home_download, 7);
    sViewsWithIds.put(R.id.iv_focus, 8);
    sViewsWithIds.put(R.id.iv_home_history, 9);
    sViewsWithIds.put(R.id.tl_home, 10);
    sViewsWithIds.put(R.id.vp_home, 11);
    sViewsWithIds.put(R.id.emptyview, 12);
  }

  /**
   * Holds 0 or 1; synchronized(this) around each read and write keeps a value set on one thread
   * visible to the thread that binds.
   */
  public long mDirtyFlags;

  public HomeTabBinding(DataBindingComponent bindingComponent, View root, EmptyView emptyView,
      ImageView imageView, ImageView downloadButton, ImageView historyButton, TextView topText,
      TabLayout tabLayout, LinearLayout topToolsLayout, ViewPager viewPager) {
    super(bindingComponent, root, emptyView, imageView, downloadButton, historyButton, topText, tabLayout, topToolsLayout, viewPager);
  }

  // Marks the bindings dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
