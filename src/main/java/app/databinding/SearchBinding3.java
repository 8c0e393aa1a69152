/*
 * Concrete search binding that adds pending-rebind tracking to the ten view fields of
 * BaseSearchBinding. A static table maps eleven layout ids to binding indexes 1 to 11. The
 * mDirtyFlags long is guarded by the instance lock. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it.
 * executeBindings changes no view, because the class observes no fields and keeps no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import yingshidaquan.non_market.R;

public final class SearchBinding3 extends BaseSearchBinding {
  // View ids of the layout mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Non-zero while bindings are pending
  public long mDirtyFlags;

  static {
    // The indexes run 1 to 11 in order, each used once.
    sViewsWithIds.put(R.id.rl_top_inputing, 1);
    sViewsWithIds.put(R.id.searchIcon, 2);
    sViewsWithIds.put(R.id.et_inputing, 3);
    sViewsWithIds.put(R.id.webInfoLayout, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.tv_url, 7);
    sViewsWithIds.put(R.id.input_share, 8);
    sViewsWithIds.put(R.id.input_copy, 9);
    sViewsWithIds.put(R.id.input_edit, 10);
    sViewsWithIds.put(R.id.rvAssociative, 11);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Example: with flag 0 this returns false. After invalidateAll the flag is 1, and this returns
    // true until executeBindings runs.
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  /**
   * Any non-zero value counts as pending, so setting 1 is enough. requestRebind is called outside the
   * lock.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  public SearchBinding3(DataBindingComponent bindingComponent, View root, EditText inputEdit,
      ImageView searchIcon, ImageView shareButton, ImageView copyButton, LinearLayout topBarLayout,
      RecyclerView associativeList, ImageView clearButton, TextView titleText, TextView urlText,
      LinearLayout webInfoLayout) {
    // Arguments pass straight through in the same order, so the base constructor's field mapping
    // applies unchanged.
    super(bindingComponent, root, inputEdit, searchIcon, shareButton, copyButton, topBarLayout,
        associativeList, clearButton, titleText, urlText, webInfoLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
