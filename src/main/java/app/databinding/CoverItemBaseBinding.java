/*
 * Keeps final references to the seven views of a cover list item, supplied by a subclass
 * constructor along with the root view. Nothing here observes data, so a concrete subclass only
 * has to implement the dirty-flag and rebind methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CoverItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView coverImage;

  public final ImageView tagIcon;

  public final View coverLayout;

  public final ConstraintLayout indexLayout;

  public final TextView tagText;

  public final TextView nameText;

  public final TextView latestText;

  static {
    DEFAULT_VALUE = 0;
  }

  public CoverItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView coverImage, ImageView tagIcon, View coverLayout, ConstraintLayout indexLayout,
      TextView tagText, TextView nameText, TextView latestText) {
    // The 0 is the count of observable local fields, so ViewDataBinding tracks none for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.tagIcon = tagIcon;
    this.coverLayout = coverLayout;
    this.indexLayout = indexLayout;
    this.tagText = tagText;
    this.nameText = nameText;
    this.latestText = latestText;
  }
}
