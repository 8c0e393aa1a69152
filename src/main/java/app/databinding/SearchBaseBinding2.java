/*
 * Abstract binding for a search screen holding its input field, clear and cancel controls, history
 * and hot-search areas, a result list, a SmartRefreshLayout and an EmptyView; every field is final
 * and set once from the constructor's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import z.ju.ma.widget.view.SearchHistoryLayout;

public abstract class SearchBaseBinding2 extends ViewDataBinding {

    public final EmptyView emptyView;
    public final EditText searchEdit;
    public final ImageView clearHistoryButton;
    public final ImageView clearSearchButton;
    public final RelativeLayout historyLayout;
    public final RelativeLayout recordLayout;
    public final LinearLayout rootLayout;
    public final RecyclerView hotSearchList;
    public final RecyclerView resultList;
    public final SearchHistoryLayout searchHistoryView;
    /**
     * Only the reference is stored here; nothing in this class configures the refresh layout.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TextView cancelText;

    /**
     * Twelve views arrive by position, and two ImageViews, two RelativeLayouts and two
     * RecyclerViews share types, so swapping a pair still compiles but binds the wrong views.
     */
    public SearchBaseBinding2(DataBindingComponent _bindingComponent, View _root, EmptyView emptyView, EditText searchEdit, ImageView clearHistoryButton, ImageView clearSearchButton, RelativeLayout historyLayout, RelativeLayout recordLayout, LinearLayout rootLayout, RecyclerView hotSearchList, RecyclerView resultList, SearchHistoryLayout searchHistoryView, SmartRefreshLayout refreshLayout, TextView cancelText) {
        // No observable fields are tracked, so the local field count is 0.
        super(_bindingComponent, _root, 0);
        this.emptyView = emptyView;
        this.searchEdit = searchEdit;
        this.clearHistoryButton = clearHistoryButton;
        this.clearSearchButton = clearSearchButton;
        this.historyLayout = historyLayout;
        this.recordLayout = recordLayout;
        this.rootLayout = rootLayout;
        this.hotSearchList = hotSearchList;
        this.resultList = resultList;
        this.searchHistoryView = searchHistoryView;
        this.refreshLayout = refreshLayout;
        this.cancelText = cancelText;
    }
}
