package app.databinding;

import android.view.View;

import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

/**
 * Keeps three views typed only as View, so only View methods are available on them without a cast.
 */
public abstract class PaymentDialogBaseBinding extends i_rzpm9_2 {
  public final View optionsView;

  public final View checkView;

  public final View buttonView;

  public PaymentDialogBaseBinding(i_rmpz9_2 bindingComponent, View root, View optionsView,
      View checkView, View buttonView) {
    super(0, root, bindingComponent);
    this.optionsView = optionsView;
    this.checkView = checkView;
    this.buttonView = buttonView;
  }
}
