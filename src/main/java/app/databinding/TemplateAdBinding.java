/*
 * Concrete binding over CardBaseBinding that records pending-rebind state for a layout whose eight
 * view ids map to indexes 1 to 8. mDirtyFlags is read and written under the instance lock.
 * invalidateAll sets it to 1 and schedules a rebind, and hasPendingBindings reports it.
 * executeBindings resets it to 0 without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import yingshidaquan.non_market.R;

public final class TemplateAdBinding extends CardBaseBinding {
  // View ids of the layout mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Non-zero while bindings are pending
  public long mDirtyFlags;

  static {
    // The indexes run 1 to 8 in order, with no repeats.
    sViewsWithIds.put(R.id.titleLayout, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.vp, 4);
    sViewsWithIds.put(R.id.fl_adplaceholder, 5);
    sViewsWithIds.put(R.id.progressbar, 6);
    sViewsWithIds.put(R.id.template, 7);
    sViewsWithIds.put(R.id.native_ad_layout, 8);
  }

  @Override
  public final boolean hasPendingBindings() {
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
   * Calls requestRebind only after the lock is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  public TemplateAdBinding(DataBindingComponent bindingComponent, View root, ViewGroup group) {
    // The component, root and ViewGroup pass to CardBaseBinding unchanged and in order.
    super(bindingComponent, root, group);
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
