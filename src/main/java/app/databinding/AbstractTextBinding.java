/*
 * Abstract binding that keeps one title TextView handed in by the subclass and passes 0 local
 * fields, so it observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int includeId = 0;
    public final TextView titleText;

    public AbstractTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

}
