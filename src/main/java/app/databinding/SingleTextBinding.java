/*
 * Holds the single TextView of its layout, set once by the constructor. It declares zero
 * observable local fields, the same 0 it passes to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final TextView textView;

    public SingleTextBinding(DataBindingComponent _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);


        this.textView = textView;
    }
}
