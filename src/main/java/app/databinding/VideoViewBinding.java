/*
 * Binding around a single mapped id, videoView, built on VideoBaseBinding; it adds only the dirty
 * flag behind invalidateAll, hasPendingBindings and executeBindings, and a bind does nothing but
 * clear that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import yingshidaquan.non_market.R;

public final class VideoViewBinding extends VideoBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoView, 1);
  }

  /**
   * 1 after invalidateAll until executeBindings resets it to 0.
   */
  public long mDirtyFlags;

  /**
   * Hands all three arguments to VideoBaseBinding as they are; this class reads none of them
   * itself.
   */
  public VideoViewBinding(int foo, View root, Object inject) {
    super(foo, root, inject);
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
