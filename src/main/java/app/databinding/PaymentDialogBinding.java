/*
 * Concrete dialog binding that adds pending-rebind tracking to the three views of
 * PaymentDialogBaseBinding. A static table maps fourteen layout ids to binding indexes 1 to 14.
 * mDirtyFlags is guarded by the instance lock: invalidateAll sets it to 1, hasPendingBindings
 * reports it, and executeBindings resets it. executeBindings updates no views, because the class
 * binds no variables or observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import yingshidaquan.non_market.R;

public final class PaymentDialogBinding extends PaymentDialogBaseBinding {
  // View ids of the layout mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Non-zero while bindings are pending
  public long mDirtyFlags;

  static {
    // The indexes run 1 to 14 in order, with no repeats.
    sViewsWithIds.put(R.id.content_container, 1);
    sViewsWithIds.put(R.id.dialog_handle, 2);
    sViewsWithIds.put(R.id.icon_finger, 3);
    sViewsWithIds.put(R.id.gradient_border, 4);
    sViewsWithIds.put(R.id.unlimited_option, 5);
    sViewsWithIds.put(R.id.icon_check, 6);
    sViewsWithIds.put(R.id.unlimited_text, 7);
    sViewsWithIds.put(R.id.unlimited_gradient, 8);
    sViewsWithIds.put(R.id.gradient_content_1, 9);
    sViewsWithIds.put(R.id.gradient_content_2, 10);
    sViewsWithIds.put(R.id.popup_content_layout, 11);
    sViewsWithIds.put(R.id.subtitle_title, 12);
    sViewsWithIds.put(R.id.dialog_subtitle, 13);
    sViewsWithIds.put(R.id.auth_button, 14);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Example: a fresh binding has flag 0 and gets false. After invalidateAll the flag is 1 and
      // this returns true until executeBindings runs.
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
   * The flag is set under the lock; requestRebind is called outside it.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  public PaymentDialogBinding(DataBindingComponent bindingComponent, View root, View optionsView,
      View checkView, View buttonView) {
    // The three views are forwarded in the order received, with no check on any of them.
    super(bindingComponent, root, optionsView, checkView, buttonView);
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
