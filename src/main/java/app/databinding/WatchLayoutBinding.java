/*
 * Declares its own twelve view fields directly on ViewDataBinding instead of through a separate
 * base class, and tracks binding state in one dirty flag that invalidateAll, hasPendingBindings
 * and executeBindings share under the instance lock. A bind writes nothing to the views and only
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;

import yingshidaquan.non_market.R;

public final class WatchLayoutBinding extends ViewDataBinding {
  /**
   * Maps 18 layout ids to indexes 1 to 18, more than the twelve views kept as fields: ids such as
   * ivBack, img2, tipsLayout, iv_status and tv_status have entries but no field.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.rlBack, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.tv_task_title, 4);
    sViewsWithIds.put(R.id.tvEdit, 5);
    sViewsWithIds.put(R.id.tipsLayout, 6);
    sViewsWithIds.put(R.id.img1, 7);
    sViewsWithIds.put(R.id.img2, 8);
    sViewsWithIds.put(R.id.rv, 9);
    sViewsWithIds.put(R.id.breakLine, 10);
    sViewsWithIds.put(R.id.linear, 11);
    sViewsWithIds.put(R.id.iv_status, 12);
    sViewsWithIds.put(R.id.tv_status, 13);
    sViewsWithIds.put(R.id.edit_layout, 14);
    sViewsWithIds.put(R.id.rlEdit, 15);
    sViewsWithIds.put(R.id.tvSelect, 16);
    sViewsWithIds.put(R.id.tvSelectCount, 17);
    sViewsWithIds.put(R.id.empty, 18);
  }

  /**
   * 0 is clean and 1 means invalidateAll ran since the last bind.
   */
  public long mDirtyFlags;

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
   * Views are stored by position; the root goes only to the superclass. tvEdit, tvTaskTitle,
   * tvSelect and tvSelectCount are all TextView, and editLayout and linear are both LinearLayout,
   * so swaps compile unnoticed.
   */
  public WatchLayoutBinding(DataBindingComponent bindingComponent, View root, View breakLine,
      LinearLayout editLayout, EmptyView empty, ImageView img1, LinearLayout linear,
      RelativeLayout rlBack, RecyclerView rv, ConstraintLayout title, TextView tvEdit,
      TextView tvTaskTitle, TextView tvSelect, TextView tvSelectCount) {
    // 0 observable local fields, so ViewDataBinding tracks no data for this layout.
    super(bindingComponent, root, 0);
    // Fields are named differently from their parameters: breakLine becomes anchorView, editLayout
    // headerLayout, linear footerLayout, rlBack detailLayout and title contentLayout, so search by
    // the parameter name to find the layout view.
    this.anchorView = breakLine;
    this.headerLayout = editLayout;
    this.emptyView = empty;
    this.imageView = img1;
    this.footerLayout = linear;
    this.detailLayout = rlBack;
    this.recyclerView = rv;
    this.contentLayout = title;
    // The four TextView fields take tvEdit, tvTaskTitle, tvSelect and tvSelectCount in that order
    // as titleText, subtitleText, countText and actionText.
    this.titleText = tvEdit;
    this.subtitleText = tvTaskTitle;
    this.countText = tvSelect;
    this.actionText = tvSelectCount;
  }

  // Marks the bindings dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  // Whether any binding is still dirty.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Clears the dirty flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Returns true for every variable id and value without storing it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
