package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_rmpz9_2;

import yingshidaquan.non_market.R;

public final class TextItemBinding extends TextItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv, 1);
    sViewsWithIds.put(R.id.ad, 2);
  }

  /**
   * Only 0 and 1 are ever stored. i_zrmp9 overwrites the field rather than setting a bit, so any
   * other bits would be lost.
   */
  public long mDirtyFlags;

  /**
   * titleText and subtitleText are both TextView, so their order must match the base constructor
   * or the texts swap silently.
   */
  public TextItemBinding(i_rmpz9_2 bindingComponent, View root, TextView titleText,
      ConstraintLayout container, TextView subtitleText) {
    super(bindingComponent, root, titleText, container, subtitleText);
  }

  // Marks the bindings dirty and schedules a rebind.
  @Override
  public final void i_zrmp9() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    i_zrp9m();
  }

  // Whether any binding is still dirty.
  @Override
  public final boolean i_m9prz() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Clears the dirty flags.
  @Override
  public final void i_mp9zr() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
