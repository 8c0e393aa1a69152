/*
 * Concrete edit-form binding that passes its twenty-four views to VideoEditFormBinding unchanged
 * and adds a static id-to-index table and a one-bit dirty flag. invalidateAll writes 1 under the
 * instance lock and then requests a rebind; hasPendingBindings tests for nonzero, and
 * executeBindings writes 0 without setting any view. setVariable and onFieldChange only return
 * constants.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class VideoEditFormBindingImpl extends VideoEditFormBinding {

    // View ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Every access in this class is inside synchronized(this), and only 0 and 1 are written.
     */
    public long mDirtyFlags;

    static {
        // Indices run 1 to 23 without gaps. pub_date feeds the pubDate field, tvset the tvSet field,
        // and rootScrollView has no entry.
        sViewsWithIds.put(R.id.name, 1);
        // Indices follow the table's own order, not the alphabetical constructor order: tab has
        // index 2 but is the eighteenth parameter, so an index cannot serve as a parameter
        // position.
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
        sViewsWithIds.put(R.id.content, 17);
        sViewsWithIds.put(R.id.etId, 18);
        sViewsWithIds.put(R.id.score, 19);
        sViewsWithIds.put(R.id.rateCount, 20);
        sViewsWithIds.put(R.id.play, 21);
        sViewsWithIds.put(R.id.tvset, 22);
        // tvAdd ends the table at 23, so there are 24 fields against 23 entries because
        // rootScrollView is left out.
        sViewsWithIds.put(R.id.tvAdd, 23);
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // As far as this class's writes go, nonzero means invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is touched, so text already in the EditTexts is unchanged by a rebind pass.
            mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment, since 1 is the only dirty bit.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, after the flag is already visible to hasPendingBindings.
        requestRebind();
    }

    /**
     * Forwards every view unchanged and in the same order. mDirtyFlags starts at 0, so nothing
     * reads as pending until invalidateAll runs.
     */
    public VideoEditFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    EditText actor, EditText area, EditText classa, EditText classb,
                                    EditText content, EditText director, EditText etId, EditText groupTitle,
                                    EditText latest, EditText name, EditText pic, EditText play,
                                    EditText position, EditText pubDate, EditText rateCount,
                                    ScrollView rootScrollView, EditText score, EditText tab,
                                    EditText tabPosition, EditText tag, TextView tvAdd, TextView tvSet,
                                    EditText updateTime, EditText year) {
        super(bindingComponent, root
            , actor
            , area
            , classa
            , classb
            , content
            , director
            , etId
            , groupTitle
            , latest
            , name
            , pic
            , play
            , position
            , pubDate
            , rateCount
            , rootScrollView
            , score
            , tab
            , tabPosition
            , tag
            , tvAdd
            , tvSet
            , updateTime
            , year
        );
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so the answer is always false.
        return false;
    }
}
