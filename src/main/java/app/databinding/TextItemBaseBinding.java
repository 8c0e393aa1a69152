package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

public abstract class TextItemBaseBinding extends i_rzpm9_2 {
  public static final int DEFAULT_VALUE;

  public final TextView titleText;

  public final ConstraintLayout container;

  public final TextView subtitleText;

  static {
    // Because this is set in a static initializer, the value is read at run time and not copied
    // into callers as a constant.
    DEFAULT_VALUE = 0;
  }

  public TextItemBaseBinding(i_rmpz9_2 _bindingComponent, View _root,
      TextView titleText, ConstraintLayout container, TextView subtitleText) {
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
  }
}
