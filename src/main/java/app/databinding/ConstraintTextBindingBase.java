/*
 * Abstract binding that stores a ConstraintLayout container and a title TextView, both given by
 * the subclass constructor, in final fields. It passes 0 as the local field count, so no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ConstraintTextBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int includeId = 0;
    public final TextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public ConstraintTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout container, TextView titleText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleText = titleText;
    }

}
