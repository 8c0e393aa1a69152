package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;

/**
 * Holds twelve views as public final fields, each assigned once in the constructor and never
 * reassigned.
 */
public abstract class WatchLayoutBinding extends i_rzpm9_2 {
  public final View anchorView;

  public final LinearLayout headerLayout;

  public final EmptyView emptyView;

  public final ImageView imageView;

  public final LinearLayout footerLayout;

  public final RelativeLayout detailLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView actionText;

  /**
   * Arguments bind by position. Four TextViews and two LinearLayouts are mixed in the list, so
   * swapping two of them still compiles and puts the wrong view in a field. The root goes only to
   * the superclass.
   */
  public WatchLayoutBinding(i_rmpz9_2 bindingComponent, View root,
      View anchorView, LinearLayout headerLayout, EmptyView emptyView, ImageView imageView,
      LinearLayout footerLayout, RelativeLayout detailLayout, RecyclerView recyclerView,
      ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, TextView countText,
      TextView actionText) {
    super(0, root, bindingComponent);
    this.anchorView = anchorView;
    this.headerLayout = headerLayout;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.detailLayout = detailLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.actionText = actionText;
  }
}
