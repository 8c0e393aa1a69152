package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import yingshidaquan.non_market.R;

public final class TextItemBinding extends TextItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv, 1);
    sViewsWithIds.put(R.id.ad, 2);
  }

  /**
   * Only 0 and 1 are ever stored. invalidateAll overwrites the field rather than setting a bit, so any
   * other bits would be lost.
   */
  public long mDirtyFlags;

  /**
   * titleText and subtitleText are both TextView, so their order must match the base constructor
   * or the texts swap silently.
   */
  public TextItemBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
      ConstraintLayout container, TextView subtitleText) {
    super(bindingComponent, root, titleText, container, subtitleText);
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
