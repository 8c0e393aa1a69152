package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

/**
 * A binding with one TextView and no id map. Pending state follows the same zero/non-zero rule as
 * the other bindings.
 */
public final class SingleTextBinding2 extends i_rzpm9_2 {
  // Non-zero while bindings are pending
  public long mDirtyFlags;

  public final TextView messageText;

  public SingleTextBinding2(i_rmpz9_2 bindingComponent, View root, TextView messageText) {
    super(0, root, bindingComponent);
    this.messageText = messageText;
  }

  @Override
  public final boolean i_m9prz() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void i_mp9zr() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  /**
   * i_zrp9m runs after the lock is released.
   */
  @Override
  public final void i_zrmp9() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    i_zrp9m();
  }
}
