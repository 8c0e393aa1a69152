/*
 * Holds final references to the search screen's views. These are a title bar with back and search
 * icons, a search row with an editable field and a cancel icon, a delete-mode row with select-all,
 * delete, done and a selection label, and a refreshable list with an empty-state view. The
 * subclass locates these views and passes them in, and this class only stores them.
 */
package app.databinding;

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

import z.ju.ma.widget.view.ClearableEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBaseBinding extends ViewDataBinding {


    @NonNull
    public final ImageView selectAll;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView done;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ClearableEditText editText;
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final ImageView search;
    @NonNull
    public final RelativeLayout deleteLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView selectDelete;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView selectText;

    /**
     * All sixteen view arguments are stored by position, and seven of them are ImageView. A
     * reordered call therefore still compiles while wiring, for example, the back view into the
     * delete field.
     */
    public SearchBaseBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView selectAll,
        ImageView back,
        ImageView delete,
        ImageView done,
        EmptyView emptyView,
        ClearableEditText editText,
        ImageView cancel,
        ImageView search,
        RelativeLayout deleteLayout,
        LinearLayout searchLayout,
        ConstraintLayout rootLayout,
        RecyclerView recyclerView,
        ImageView selectDelete,
        SmartRefreshLayout refreshLayout,
        ConstraintLayout titleLayout,
        TextView selectText) {
        // Passing 0 declares no observable local fields, so subclasses never react to field
        // changes.
        super(_bindingComponent, _root, 0);
    

        this.selectAll = selectAll;
        this.back = back;
        this.delete = delete;
        this.done = done;
        this.emptyView = emptyView;
        this.editText = editText;
        this.cancel = cancel;
        this.search = search;
        this.deleteLayout = deleteLayout;
        this.searchLayout = searchLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.selectDelete = selectDelete;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
        this.selectText = selectText;
    }
}
