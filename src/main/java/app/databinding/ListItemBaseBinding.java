/*
 * Holds the seven views of a list row as final public fields, set once in the constructor: a check
 * box, two image views, two text views, a FrameLayout and a progress bar. Passing 0 to
 * ViewDataBinding registers no observable fields, so subclasses track only their own dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ListItemBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned 0 in the static block below rather than at the declaration.
     */
    public static final int DEFAULT_VALUE;

    public final CheckBox checkBox;

    public final ImageView itemIconView;

    public final ImageView statusIconView;

    public final TextView titleView;

    public final FrameLayout iconLayout;

    public final TextView stateView;

    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListItemBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CheckBox checkBox, ImageView itemIconView, ImageView statusIconView, TextView titleView, FrameLayout iconLayout, TextView stateView, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.itemIconView = itemIconView;
        this.statusIconView = statusIconView;
        this.titleView = titleView;
        this.iconLayout = iconLayout;
        this.stateView = stateView;
        this.progressBar = progressBar;
    }

}
