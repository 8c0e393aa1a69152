/*
 * Binding for a layout with a single TextView. It extends ViewDataBinding directly and keeps the
 * view as a public final field. mDirtyFlags, guarded by the instance lock, is set to 1 by
 * invalidateAll and cleared by executeBindings. It keeps no view id table.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextBinding2 extends ViewDataBinding {
  // Non-zero while bindings are pending
  public long mDirtyFlags;

  public final TextView messageText;

  public SingleTextBinding2(DataBindingComponent bindingComponent, View root, TextView messageText) {
    // Passes 0 observable fields, so onFieldChange below has nothing to report.
    super(bindingComponent, root, 0);
    this.messageText = messageText;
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
   * requestRebind runs after the lock is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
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
