/*
 * Holds final references to four views of one layout, passed in by a subclass and stored as given,
 * so callers can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PlayerStartBindingBase extends androidx.databinding.ViewDataBinding {

    public PlayerStartBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , ImageView bg
        , ImageView icon
        , RelativeLayout loading
        , TextView tvStart
        ) {
        // Registers zero observable local fields, so no field changes are tracked.
        super(_bindingComponent, _root, 0);
        this.bg = bg;
        this.icon = icon;
        this.loading = loading;
        this.tvStart = tvStart;
    }
    public final android.widget.ImageView bg;
    public final android.widget.ImageView icon;
    public final android.widget.RelativeLayout loading;
    public final android.widget.TextView tvStart;
}
