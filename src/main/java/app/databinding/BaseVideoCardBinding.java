/*
 * Holds the views of a video card layout as final fields: title, cover and tag images, a line
 * view, the cover's ConstraintLayout, and name, type, latest and index texts. The constructor
 * passes the root to ViewDataBinding with no observed fields. It assigns the views in parameter
 * order, which differs from the declaration order. Because the two ImageView and five TextView
 * parameters share types, a swapped argument still compiles but lands in the wrong field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVideoCardBinding extends ViewDataBinding {
    public static final int stateIndex;
    public final ConstraintLayout coverLayout;
    public final ImageView coverView;
    public final TextView indexView;
    public final TextView latestView;
    public final View lineView;
    public final TextView nameView;
    public final ImageView tagView;
    public final TextView titleView;
    public final TextView typeView;

    static {
        stateIndex = 0;
    }

    public BaseVideoCardBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, ImageView imageView2, View view2, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.coverView = imageView;
        this.tagView = imageView2;
        this.lineView = view2;
        this.coverLayout = constraintLayout;
        this.nameView = textView2;
        this.typeView = textView3;
        this.latestView = textView4;
        this.indexView = textView5;
    }
}
