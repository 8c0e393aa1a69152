package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTextBinding extends androidx.databinding.i_rzpm9_2 {

    public static final int includeId = 0;
    public final TextView titleText;

    public AbstractTextBinding(androidx.databinding.i_rmpz9_2 bindingComponent, View root, TextView titleText) {
        // Puts 0 first and the component last, unlike this constructor's own order.
        super(0, root, bindingComponent);
        this.titleText = titleText;
    }

}
