/*
 * Keeps final references to a text item's title, subtitle and container views for a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {
  /**
   * Blank final set in the static block, so it is not a compile-time constant and is not inlined
   * at use sites.
   */
  public static final int DEFAULT_VALUE;

  public final TextView titleText;

  public final ConstraintLayout container;

  public final TextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, ConstraintLayout container, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
  }
}
