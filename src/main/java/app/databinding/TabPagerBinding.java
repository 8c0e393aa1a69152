/*
 * Concrete binding over VideoBaseBinding that maps four layout ids to indexes 1 to 4 and tracks
 * pending rebinds in mDirtyFlags under the instance lock. invalidateAll sets the flag and requests
 * a rebind, and hasPendingBindings reports it. executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import yingshidaquan.non_market.R;

public final class TabPagerBinding extends VideoBaseBinding {
  // View ids of the layout mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Non-zero while bindings are pending
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.tablayout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.empty, 4);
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
    // requestRebind is called after the lock is released, so the lock is not held while the rebind
    // is scheduled.
    requestRebind();
  }

  public TabPagerBinding(int localFieldCount, View root, Object bindingComponent) {
    // Forwards the count, root view and component to VideoBaseBinding in the order received. Here
    // the component comes last and is typed Object, unlike the constructors that take a
    // DataBindingComponent first.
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
