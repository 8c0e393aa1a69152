/*
 * Holds a check box, a thumbnail and three text views of a checkable list row as final fields. The
 * constructor passes the root to ViewDataBinding with zero observed fields. It then assigns the
 * views in argument order, so callers must pass check box, thumbnail, title, subtitle and time.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckableItemBinding extends ViewDataBinding {
    public static final int stateIndex;
    public final CheckBox checkBox;
    public final ImageView thumbnailView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView titleView;

    static {
        stateIndex = 0;
    }

    public BaseCheckableItemBinding(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, 0);
        this.checkBox = checkBox;
        this.thumbnailView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.timeView = textView3;
    }
}
