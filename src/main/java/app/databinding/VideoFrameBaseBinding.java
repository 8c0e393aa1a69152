/*
 * Holds a FrameLayout and the ConstraintLayout container for a video frame item, passed in by a
 * subclass, and registers no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VideoFrameBaseBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final ConstraintLayout container;

  public VideoFrameBaseBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout frame, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.container = container;
  }
}
