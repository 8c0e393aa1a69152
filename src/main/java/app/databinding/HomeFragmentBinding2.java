/*
 * Concrete binding for the home screen layout that adds dirty-flag tracking to the view fields of
 * HomeFragmentBaseBinding. A static table maps eighteen layout ids to binding indexes 1 through
 * 18. The mDirtyFlags long is read and written only under the instance lock. invalidateAll sets it
 * to 1 and requests a rebind, and hasPendingBindings reports it. executeBindings resets it to 0
 * without updating any view, since the class binds no variables or observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

import yingshidaquan.non_market.R;

public final class HomeFragmentBinding2 extends HomeFragmentBaseBinding {
  // View ids of the layout mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Non-zero while bindings are pending
  public long mDirtyFlags;

  static {
    // The indexes run from 1 to 18 in order, with no gaps or repeats.
    sViewsWithIds.put(R.id.topLayout, 1);
    sViewsWithIds.put(R.id.iv_backhome, 2);
    sViewsWithIds.put(R.id.tv_watching, 3);
    sViewsWithIds.put(R.id.ivRefresh, 4);
    sViewsWithIds.put(R.id.recommendLayout, 5);
    sViewsWithIds.put(R.id.tl_home, 6);
    sViewsWithIds.put(R.id.vp_home, 7);
    sViewsWithIds.put(R.id.emptyview, 8);
    sViewsWithIds.put(R.id.detailLayout, 9);
    sViewsWithIds.put(R.id.detailRv, 10);
    sViewsWithIds.put(R.id.detailEmpty, 11);
    sViewsWithIds.put(R.id.watch_root, 12);
    sViewsWithIds.put(R.id.web_layout, 13);
    sViewsWithIds.put(R.id.btn_float, 14);
    sViewsWithIds.put(R.id.normal, 15);
    sViewsWithIds.put(R.id.iv_downlod, 16);
    sViewsWithIds.put(R.id.loading, 17);
    sViewsWithIds.put(R.id.progressbar, 18);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Example: after construction the flag is 0 and this returns false. After invalidateAll it is
    // 1, and this returns true until executeBindings clears it.
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  /**
   * Sets the flag inside the lock but calls requestRebind after releasing it.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  public HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, FrameLayout topLayout,
      EmptyView emptyView, ConstraintLayout recommendLayout, RecyclerView detailRecycler,
      FrameLayout webLayout, ImageView refreshIcon, ConstraintLayout unusedLayout,
      FrameLayout detailContainer, ConstraintLayout watchRoot, ConstraintLayout normalLayout,
      TabLayout tabLayout, TextView watchingText, ViewPager viewPager, FrameLayout loadingLayout,
      FrameLayout progressLayout) {
    // All fifteen views go to the base constructor in the order they arrive, including the one the
    // base does not keep.
    super(bindingComponent, root, topLayout, emptyView, recommendLayout, detailRecycler, webLayout,
        refreshIcon, unusedLayout, detailContainer, watchRoot, normalLayout, tabLayout, watchingText,
        viewPager, loadingLayout, progressLayout);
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
