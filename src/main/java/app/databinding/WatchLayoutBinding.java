package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_rmpz9_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;

import yingshidaquan.non_market.R;

public final class WatchLayoutBinding extends WatchLayoutBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eighteen ids map to slots 1 to 18; R.id.rv is slot 9 and R.id.empty is slot 18. Changing the
    // order renumbers every later slot.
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

  public long mDirtyFlags;

  /**
   * Views are forwarded by position. tvEdit, tvTaskTitle, tvSelect and tvSelectCount are all
   * TextView, and editLayout and linear are both LinearLayout, so swaps compile unnoticed.
   */
  public WatchLayoutBinding(i_rmpz9_2 bindingComponent, View root, View breakLine,
      LinearLayout editLayout, EmptyView empty, ImageView img1, LinearLayout linear,
      RelativeLayout rlBack, RecyclerView rv, ConstraintLayout title, TextView tvEdit,
      TextView tvTaskTitle, TextView tvSelect, TextView tvSelectCount) {
    super(bindingComponent, root, breakLine, editLayout, empty, img1, linear, rlBack, rv, title, tvEdit, tvTaskTitle, tvSelect, tvSelectCount);
  }

  // Marks the bindings dirty and schedules a rebind.
  @Override
  public final void i_zrmp9() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    i_zrp9m();
  }

  // Whether any binding is still dirty.
  @Override
  public final boolean i_m9prz() {
    synchronized(this) {
      // Any nonzero value counts as dirty, though this class only ever stores 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Clears the dirty flags.
  @Override
  public final void i_mp9zr() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
