/*
 * Holds the views of the clear-cache screen as final public fields, assigned once from the
 * constructor's arguments. The constructor passes 0 to ViewDataBinding as the count of observed
 * local fields, so no observable field is ever registered for subclasses to react to.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClearCacheBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout buttonLayout;
    public final TextView doneView;
    public final RecyclerView recyclerView;

    public ClearCacheBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,  TextView titleView, TextView subtitleView, ConstraintLayout buttonLayout,TextView doneView,RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonLayout = buttonLayout;
        this.doneView = doneView;
        this.recyclerView = recyclerView;
    }

}
