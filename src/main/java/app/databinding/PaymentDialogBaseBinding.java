/*
 * Abstract base for a dialog binding that keeps three plain View references as public final
 * fields, set once in the constructor. It registers no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentDialogBaseBinding extends ViewDataBinding {
  public final View optionsView;

  public final View checkView;

  public final View buttonView;

  public PaymentDialogBaseBinding(DataBindingComponent bindingComponent, View root, View optionsView,
      View checkView, View buttonView) {
    super(bindingComponent, root, 0);
    this.optionsView = optionsView;
    this.checkView = checkView;
    this.buttonView = buttonView;
  }
}
