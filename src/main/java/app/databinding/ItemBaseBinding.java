/*
 * Abstract base that stores four item views as public final fields set once by the constructor. It
 * registers no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
  /**
   * The value is assigned in the static block rather than at the declaration, so it is not a
   * compile-time constant. Other classes read it at run time instead of inlining 0.
   */
  public static final int NONE;

  public final ImageView iconView;

  public final RelativeLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final TextView labelText;

  static {
    NONE = 0;
  }

  public ItemBaseBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
      RelativeLayout contentLayout, ConstraintLayout rootLayout, TextView labelText) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }
}
