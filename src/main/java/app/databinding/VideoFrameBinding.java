/*
 * Concrete video frame binding: forwards its two views to VideoFrameBaseBinding and keeps one
 * dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import yingshidaquan.non_market.R;

public final class VideoFrameBinding extends VideoFrameBaseBinding {
  /**
   * Only the frame id is mapped, at index 1; any other id looked up returns SparseIntArray's
   * default 0.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame, 1);
  }

  /**
   * Holds 0 or 1 and is only touched inside synchronized(this) in this class.
   */
  public long mDirtyFlags;

  public VideoFrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout frame,
      ConstraintLayout container) {
    super(bindingComponent, root, frame, container);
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
