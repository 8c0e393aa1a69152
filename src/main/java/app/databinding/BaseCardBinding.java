/*
 * Holds the views of a card layout as final fields for subclasses and callers. The constructor
 * registers the root with ViewDataBinding, with no observed fields. It then assigns the seven
 * views in argument order: title, subtitle, icon, divider, count, date and status. Same-typed
 * arguments in the wrong order would still compile but land in the wrong fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {
    public static final int stateIndex;
    public final TextView countView;
    public final TextView dateView;
    public final View dividerView;
    public final ImageView iconView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        stateIndex = 0;
    }

    public BaseCardBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, ImageView imageView, View view2, TextView textView3, TextView textView4, TextView textView5) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.dividerView = view2;
        this.countView = textView3;
        this.dateView = textView4;
        this.statusView = textView5;
    }
}
