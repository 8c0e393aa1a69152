/*
 * Abstract binding that holds one TextView from the subclass constructor in a final field. It
 * passes 0 local fields, so nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextViewBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int includeId = 0;
    public final TextView textView;

    public TextViewBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

}
