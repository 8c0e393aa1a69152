/*
 * Maps a sixteen-slot view array for a layout with an app bar, five TabLayouts, a refreshable
 * RecyclerView and two EmptyView instances, then hands eleven of those views to
 * HomeFragmentBinding. Four more slots are cast but not kept, and the root RelativeLayout at slot
 * 0 has its tag cleared before the binding is stored on it. The dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import yingshidaquan.non_market.R;

public final class TournamentBinding2 extends HomeFragmentBinding {

    /**
     * Fifteen ids take slots 1 to 15 in the listed order; slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_task_title, 2);
        sViewsWithIds.put(R.id.tournament_container, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.tabClassA, 6);
        sViewsWithIds.put(R.id.tabClassB, 7);
        sViewsWithIds.put(R.id.tabArea, 8);
        sViewsWithIds.put(R.id.tabYear, 9);
        sViewsWithIds.put(R.id.tabSort, 10);
        sViewsWithIds.put(R.id.collapsing_layout, 11);
        sViewsWithIds.put(R.id.srl_home_other_child, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.empty, 14);
        sViewsWithIds.put(R.id.loading, 15);
    }
    public long mDirtyFlags = -1L;

    public TournamentBinding2(View _root) {
        // 16 is the fifteen ids plus the root slot.
        this(_root, mapBindings(null, _root, 16, null, sViewsWithIds));
    }

    private TournamentBinding2(View _root, Object[] bindings) {
        // The eleven arguments are chosen by id, not slot order: tabArea at slot 8 is passed
        // before tabClassA at 6, and both the empty and loading slots, 14 and 15, are cast to
        // EmptyView.
        super(null, _root, (AppBarLayout) bindings[4], (EmptyView) bindings[14],
            (EmptyView) bindings[15], (RecyclerView) bindings[13],
            (SmartRefreshLayout) bindings[12], (TabLayout) bindings[8], (TabLayout) bindings[6],
            (TabLayout) bindings[7], (TabLayout) bindings[10], (TabLayout) bindings[9],
            (LinearLayout) bindings[1]);
        // Casts only check the view types; these views have no fields.
        LinearLayout collapsingLayout = (LinearLayout) bindings[11];
        LinearLayout topLayout = (LinearLayout) bindings[5];
        CoordinatorLayout tournamentContainer = (CoordinatorLayout) bindings[3];
        TextView taskTitle = (TextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view once its plain tag is cleared.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind, so hasPendingBindings returns true while it runs.
            mDirtyFlags = 1;
        }
        requestRebind();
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
