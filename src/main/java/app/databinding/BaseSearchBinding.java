/*
 * Exposes the views of a search layout as ten public final fields, each set once by the
 * constructor. It registers no observable fields with ViewDataBinding and leaves the binding
 * lifecycle methods to a subclass, such as SearchBinding3, which forwards all ten views unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchBinding extends ViewDataBinding {
  public final EditText inputEdit;

  public final ImageView searchIcon;

  public final ImageView shareButton;

  public final ImageView copyButton;

  public final LinearLayout topBarLayout;

  public final RecyclerView associativeList;

  public final ImageView clearButton;

  public final TextView titleText;

  public final TextView urlText;

  public final LinearLayout webInfoLayout;

  /**
   * The four ImageView arguments are told apart only by position, so their order decides which
   * field each one lands in.
   */
  public BaseSearchBinding(DataBindingComponent bindingComponent, View root, EditText inputEdit,
      ImageView searchIcon, ImageView shareButton, ImageView copyButton, LinearLayout topBarLayout,
      RecyclerView associativeList, ImageView clearButton, TextView titleText, TextView urlText,
      LinearLayout webInfoLayout) {
    super(bindingComponent, root, 0);
    this.inputEdit = inputEdit;
    this.searchIcon = searchIcon;
    this.shareButton = shareButton;
    this.copyButton = copyButton;
    this.topBarLayout = topBarLayout;
    this.associativeList = associativeList;
    this.clearButton = clearButton;
    this.titleText = titleText;
    this.urlText = urlText;
    this.webInfoLayout = webInfoLayout;
  }
}
