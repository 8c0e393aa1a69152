/*
 * Resolves the search layout into SearchBaseBinding2: mapBindings fills a thirteen-slot array from
 * the id table, and the constructor casts each slot and passes all but the history title up. It
 * then stores the binding on the root and marks it dirty. With no bound values, executeBindings
 * only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import yingshidaquan.non_market.R;

import z.ju.ma.widget.view.SearchHistoryLayout;

public final class SearchBinding2 extends SearchBaseBinding2 {

    /**
     * Slots run 1 to 12 in the order listed; slot 0 is the root LinearLayout that becomes
     * rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_seek_seek, 1);
        sViewsWithIds.put(R.id.iv_seek_clear_seek, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.rlHistory, 4);
        sViewsWithIds.put(R.id.rlRecord, 5);
        sViewsWithIds.put(R.id.tv_seek_history_title, 6);
        sViewsWithIds.put(R.id.iv_clear_history, 7);
        sViewsWithIds.put(R.id.searchHistoryView, 8);
        sViewsWithIds.put(R.id.rvHotSearch, 9);
        sViewsWithIds.put(R.id.srl_home_other_child, 10);
        sViewsWithIds.put(R.id.rv_seek_result, 11);
        sViewsWithIds.put(R.id.empty, 12);
    }
    public long mDirtyFlags = -1L;

    public SearchBinding2(View _root) {
        // 13 equals the twelve ids plus the root slot.
        this(_root, mapBindings(null, _root, 13, null, sViewsWithIds));
    }

    private SearchBinding2(View _root, Object[] bindings) {
        // Slots are picked by id, not by position: rvHotSearch was put at 9 and rv_seek_result at
        // 11, so hotSearchList takes bindings[9] and resultList takes bindings[11].
        super(null, _root, (EmptyView) bindings[12], (EditText) bindings[1],
            (ImageView) bindings[7], (ImageView) bindings[2], (RelativeLayout) bindings[4],
            (RelativeLayout) bindings[5], (LinearLayout) bindings[0],
            (RecyclerView) bindings[9], (RecyclerView) bindings[11], (SearchHistoryLayout) bindings[8],
            (SmartRefreshLayout) bindings[10], (TextView) bindings[3]);
        // Cast only checks the view type; the history title has no field.
        AppCompatTextView historyTitle = (AppCompatTextView) bindings[6];
        // Clears the plain tag on rootLayout before setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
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
        // Reached only after executeBindings has set the flag to 0.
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
            // The flag is set first, so hasPendingBindings already returns true when requestRebind runs.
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
