package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import yingshidaquan.non_market.R;

/**
 * Adds pending-state tracking over PlainBinding; the constructor forwards its three arguments
 * unchanged.
 */
public final class TitleBinding3 extends PlainBinding {
  // View ids of the layout mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Non-zero while bindings are pending
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.title, 1);
  }

  /**
   * Returns false once mDirtyFlags is zero and true otherwise; the flag is read under the lock.
   */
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
    requestRebind();
  }

  public TitleBinding3(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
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
