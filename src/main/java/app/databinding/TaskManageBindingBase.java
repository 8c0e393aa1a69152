/*
 * Keeps final references to eleven views of one layout, handed over by a subclass constructor and
 * assigned one by one, so callers reach each view as a field instead of a lookup. No binding state
 * lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TaskManageBindingBase extends androidx.databinding.ViewDataBinding {

    public TaskManageBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , View breakLine
        , LinearLayout editLayout
        , RelativeLayout rlBack
        , RelativeLayout rlEdit
        , RelativeLayout title
        , RelativeLayout rlLoading
        , RecyclerView rv
        , TextView tvTaskTitle
        , TextView tvEdit
        , TextView tvDelete
        , TextView tvSelect
        ) {
        // Zero observable local fields are registered, matching a subclass whose onFieldChange
        // returns false for every change.
        super(_bindingComponent, _root, 0);
        this.breakLine = breakLine;
        this.editLayout = editLayout;
        this.rlBack = rlBack;
        this.rlEdit = rlEdit;
        this.title = title;
        this.rlLoading = rlLoading;
        this.rv = rv;
        this.tvTaskTitle = tvTaskTitle;
        this.tvEdit = tvEdit;
        this.tvDelete = tvDelete;
        this.tvSelect = tvSelect;
    }
    /**
     * breakLine is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View breakLine;
    public final android.widget.LinearLayout editLayout;
    public final android.widget.RelativeLayout rlBack;
    public final android.widget.RelativeLayout rlEdit;
    public final android.widget.RelativeLayout title;
    public final android.widget.RelativeLayout rlLoading;
    public final androidx.recyclerview.widget.RecyclerView rv;
    public final android.widget.TextView tvTaskTitle;
    public final android.widget.TextView tvEdit;
    public final android.widget.TextView tvDelete;
    public final android.widget.TextView tvSelect;
}
