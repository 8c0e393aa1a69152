/*
 * Finishes the cover item binding with a single dirty flag: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reports whether it is set, and executeBindings clears it. No values
 * are written to the views during a bind, so the views keep whatever is put in them from outside
 * the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import yingshidaquan.non_market.R;

public final class CoverItemBinding extends CoverItemBaseBinding {
  /**
   * Indexes run from 1 to 8; since SparseIntArray.get returns 0 for a missing key, 0 can stand for
   * an id that is not mapped.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coverLayout, 1);
    sViewsWithIds.put(R.id.iv_cover, 2);
    sViewsWithIds.put(R.id.rlIndex, 3);
    sViewsWithIds.put(R.id.iv_tag, 4);
    sViewsWithIds.put(R.id.tv_tag, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_latest, 7);
    sViewsWithIds.put(R.id.line, 8);
  }

  /**
   * 0 is clean and 1 is invalidated; every access in this class holds the instance lock.
   */
  public long mDirtyFlags;

  public CoverItemBinding(DataBindingComponent bindingComponent, View root, ImageView coverImage,
      ImageView tagIcon, View coverLayout, ConstraintLayout indexLayout, TextView tagText,
      TextView nameText, TextView latestText) {
    super(bindingComponent, root, coverImage, tagIcon, coverLayout, indexLayout, tagText, nameText, latestText);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
