/*
 * Abstract binding that holds one title text view and reports zero observed fields to
 * ViewDataBinding; LOCAL_FIELD_COUNT is set to that same 0 in a static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    
    public final AppCompatTextView titleText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public TitleBaseBinding(DataBindingComponent _bindingComponent, View _root
        ,AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }
}
