/*
 * Abstract binding that holds eight views of an item row in final fields, all passed in by the
 * subclass constructor. The parameter order differs from the field order, so a subclass must pass
 * views in parameter order: status, count, icon, hj, linear, title, tvState, then the progress
 * bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class M3u8ItemBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int includeId = 0;
    public final TextView stateText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView hjText;
    public final TextView countText;
    public final ProgressBar progressBar;
    public final LinearLayout linearLayout;
    public final ImageView iconView;

    public M3u8ItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView status, TextView count, ImageView iconView, TextView hj, LinearLayout linear, TextView title, TextView tvState, ProgressBar updateProgress) {
        // Zero local fields: this binding observes nothing of its own.
        super(bindingComponent, root, 0);
        this.statusText = status;
        this.countText = count;
        this.hjText = hj;
        this.linearLayout = linear;
        this.iconView = iconView;
        this.titleText = title;
        this.stateText = tvState;
        this.progressBar = updateProgress;
    }

}
