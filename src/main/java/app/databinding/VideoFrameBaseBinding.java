package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

public abstract class VideoFrameBaseBinding extends i_rzpm9_2 {
  public final FrameLayout frame;

  public final ConstraintLayout container;

  /**
   * Both views are stored as final fields, so the subclass must pass them in this order: frame,
   * then container.
   */
  public VideoFrameBaseBinding(i_rmpz9_2 _bindingComponent, View _root,
      FrameLayout frame, ConstraintLayout container) {
    super(0, _root, _bindingComponent);
    this.frame = frame;
    this.container = container;
  }
}
