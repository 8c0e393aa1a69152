/*
 * Concrete binding for a list item that adds pending-rebind tracking to the four view fields of
 * ItemBaseBinding. A single long flag, guarded by the instance lock, records whether a rebind is
 * pending. invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import yingshidaquan.non_market.R;

public final class DownloadItemBinding2 extends ItemBaseBinding {
  // View ids of the layout mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Non-zero while bindings are pending
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.tv, 1);
    sViewsWithIds.put(R.id.ivDownloading, 2);
    sViewsWithIds.put(R.id.loading, 3);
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

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // requestRebind runs after the synchronized block ends, so the lock is not held while the
    // rebind is scheduled.
    requestRebind();
  }

  public DownloadItemBinding2(DataBindingComponent bindingComponent, View root, ImageView iconView,
      RelativeLayout contentLayout, ConstraintLayout rootLayout, TextView labelText) {
    super(bindingComponent, root, iconView, contentLayout, rootLayout, labelText);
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
