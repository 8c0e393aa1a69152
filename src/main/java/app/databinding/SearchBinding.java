/*
 * Binds the search screen. The constructor collects the layout's views into an array with
 * mapBindings, casts each slot to the type the parent expects, tags the root with this binding and
 * calls invalidateAll. The dirty flag, guarded by this object's monitor, starts fully set, becomes
 * 1 on invalidation and is cleared by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import yingshidaquan.non_market.R;

import z.ju.ma.widget.view.ClearableEditText;

import androidx.databinding.ViewDataBinding;

public final class SearchBinding extends SearchBaseBinding {

    /**
     * Gives the slot number for each view id. Slots 1 (top) and 4 (title) are located but kept in
     * no field. Several fields carry names other than their ids, such as editText for et and
     * refreshLayout for srl_home_other_child.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top, 1);
        viewsWithIds.put(R.id.title_layout, 2);
        viewsWithIds.put(R.id.back, 3);
        viewsWithIds.put(R.id.title, 4);
        viewsWithIds.put(R.id.ivSearch, 5);
        viewsWithIds.put(R.id.select_delete, 6);
        viewsWithIds.put(R.id.rl_search, 7);
        viewsWithIds.put(R.id.et, 8);
        viewsWithIds.put(R.id.ivCancel, 9);
        viewsWithIds.put(R.id.rl_delete, 10);
        viewsWithIds.put(R.id.tv_select, 11);
        viewsWithIds.put(R.id.del, 12);
        viewsWithIds.put(R.id.all, 13);
        viewsWithIds.put(R.id.done, 14);
        viewsWithIds.put(R.id.srl_home_other_child, 15);
        viewsWithIds.put(R.id.rv, 16);
        viewsWithIds.put(R.id.empty, 17);
    }

    public long dirtyFlags = -1L;

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public SearchBinding(
            @NonNull View root) {
        // The 18 slots cover indices 0 to 17: the root plus seventeen mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, viewsWithIds));
    }

    // bindings holds the layout's views, indexed as in viewsWithIds (0 is the root)
    private SearchBinding(View root, Object[] bindings) {
        // The field order follows the parent constructor, not the slot order. selectAll comes from
        // slot 13 (all) and delete from slot 12 (del), so editing only one of the two lists swaps
        // views.
        super(null, root,
                (ImageView) bindings[13],
                (ImageView) bindings[3],
                (ImageView) bindings[12],
                (ImageView) bindings[14],
                (EmptyView) bindings[17],
                (ClearableEditText) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[10],
                (LinearLayout) bindings[7],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[16],
                (ImageView) bindings[6],
                (SmartRefreshLayout) bindings[15],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[11]);
        // Clears the root layout's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
