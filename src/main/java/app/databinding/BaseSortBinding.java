/*
 * Holds the two text views of a sort row. The constructor registers the root with ViewDataBinding,
 * with no observed fields, and stores the first argument as sortView and the second as textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSortBinding extends ViewDataBinding {
    public static final int stateIndex;
    public final TextView sortView;
    public final TextView textView;

    static {
        stateIndex = 0;
    }

    public BaseSortBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.sortView = textView;
        this.textView = textView2;
    }
}
