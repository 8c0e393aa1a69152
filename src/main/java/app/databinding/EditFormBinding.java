/*
 * Completes an edit form binding whose 26 view references live in BaseEditFormBinding. The
 * constructor hands every view to that base unchanged, and this class adds only the dirty flag
 * that invalidateAll, hasPendingBindings and executeBindings pass between them. A bind writes
 * nothing into the form fields; it only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import yingshidaquan.non_market.R;

public final class EditFormBinding extends BaseEditFormBinding {
  /**
   * Indexes 1 to 25 follow the layout: pub_date is 16, create_time 17 and content 18, while the
   * constructor takes pubDate, content, createTime in that order, so a map index is not a
   * constructor position.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.tab, 2);
    sViewsWithIds.put(R.id.tabPosition, 3);
    sViewsWithIds.put(R.id.groupTitle, 4);
    sViewsWithIds.put(R.id.position, 5);
    sViewsWithIds.put(R.id.tag, 6);
    sViewsWithIds.put(R.id.pic, 7);
    sViewsWithIds.put(R.id.classa, 8);
    sViewsWithIds.put(R.id.classb, 9);
    sViewsWithIds.put(R.id.year, 10);
    sViewsWithIds.put(R.id.actor, 11);
    sViewsWithIds.put(R.id.director, 12);
    sViewsWithIds.put(R.id.area, 13);
    sViewsWithIds.put(R.id.latest, 14);
    sViewsWithIds.put(R.id.updateTime, 15);
    sViewsWithIds.put(R.id.pub_date, 16);
    sViewsWithIds.put(R.id.create_time, 17);
    sViewsWithIds.put(R.id.content, 18);
    sViewsWithIds.put(R.id.etId, 19);
    sViewsWithIds.put(R.id.score, 20);
    sViewsWithIds.put(R.id.rateCount, 21);
    sViewsWithIds.put(R.id.playCount, 22);
    sViewsWithIds.put(R.id.tvUpdateImg, 23);
    sViewsWithIds.put(R.id.tvset, 24);
    sViewsWithIds.put(R.id.tvAdd, 25);
  }

  /**
   * The lock around each access makes a write from one thread visible to the thread that binds.
   */
  public long mDirtyFlags;

  public EditFormBinding(DataBindingComponent bindingComponent, View root, EditText name,
      EditText tab, EditText tabPosition, EditText groupTitle, EditText position, EditText tag,
      EditText pic, EditText classa, EditText classb, EditText year, EditText actor,
      EditText director, EditText area, EditText latest, EditText updateTime, EditText pubDate,
      ScrollView content, EditText createTime, EditText etId, EditText score, EditText rateCount,
      TextView playCount, TextView tvUpdateImg, TextView tvset, EditText tvAdd,
      EditText noteText) {
    // Forwards the views by position, so this order must match the base constructor's; 22 of them
    // are EditText, so a swapped pair still compiles.
    super(bindingComponent, root, name, tab, tabPosition, groupTitle, position, tag, pic, classa, classb, year, actor, director, area, latest, updateTime, pubDate, content, createTime, etId, score, rateCount, playCount, tvUpdateImg, tvset, tvAdd, noteText);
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
   * Returns true for any id and value, null included, and stores nothing.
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
