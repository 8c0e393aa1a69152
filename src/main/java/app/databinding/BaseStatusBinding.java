/*
 * Holds the status icon, the root RelativeLayout and a label of a status row as final fields. The
 * constructor passes the root view to ViewDataBinding with no observed fields and assigns the
 * three views in argument order: icon, layout, label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseStatusBinding extends ViewDataBinding {
    public static final int stateIndex;
    public final TextView lineLabel;
    public final RelativeLayout rootLayout;
    public final ImageView statusIcon;

    static {
        stateIndex = 0;
    }

    public BaseStatusBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.statusIcon = imageView;
        this.rootLayout = relativeLayout;
        this.lineLabel = textView;
    }
}
