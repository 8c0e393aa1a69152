package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextViewBindingBase extends androidx.databinding.i_rzpm9_2 {

    public static final int includeId = 0;
    public final TextView textView;

    /**
     * Stores the one view. The base receives 0, the root and the component, in that order.
     */
    public TextViewBindingBase(androidx.databinding.i_rmpz9_2 bindingComponent, View root, TextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
    }

}
