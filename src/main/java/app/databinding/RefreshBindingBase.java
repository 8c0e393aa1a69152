/*
 * Abstract binding for a list screen that stores eleven views: back, select-delete, delete and all
 * image views, an empty view, a delete bar, a title ConstraintLayout, a RecyclerView, an icon, a
 * SmartRefreshLayout and a done TextView. Each one arrives through the constructor and is kept in
 * a final field, so a subclass cannot swap views after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshBindingBase extends androidx.databinding.ViewDataBinding {

    public final EmptyView emptyView;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlDeleteLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    public final TextView doneText;
    public final ImageView allView;
    public final ImageView selectDeleteView;
    public final ImageView backView;
    public final ImageView delView;
    public final ImageView iconView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameter names differ from field names: title becomes titleLayout, rlDelete becomes
     * rlDeleteLayout and srlHomeOtherChild becomes refreshLayout, so views must be matched by
     * position.
     */
    public RefreshBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView back, ImageView selectDelete, ImageView del, ImageView all, EmptyView empty, RelativeLayout rlDelete, androidx.constraintlayout.widget.ConstraintLayout title, RecyclerView rv, ImageView icon, SmartRefreshLayout srlHomeOtherChild, TextView done) {
        // Passes 0 local fields, so the base class watches no observables.
        super(bindingComponent, root, 0);
        this.backView = back;
        this.selectDeleteView = selectDelete;
        this.delView = del;
        this.allView = all;
        this.emptyView = empty;
        this.rlDeleteLayout = rlDelete;
        this.titleLayout = title;
        this.recyclerView = rv;
        this.iconView = icon;
        this.refreshLayout = srlHomeOtherChild;
        this.doneText = done;
    }
}
