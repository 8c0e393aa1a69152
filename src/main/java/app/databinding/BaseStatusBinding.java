package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

public abstract class BaseStatusBinding extends i_rzpm9_2 {
    public static final int stateIndex;
    public final TextView lineLabel;
    public final RelativeLayout rootLayout;
    public final ImageView statusIcon;

    static {
        // Assigned only here, so stateIndex is always 0.
        stateIndex = 0;
    }

    /**
     * The constructor takes icon, root layout, label. This differs from the order the fields are
     * declared in.
     */
    public BaseStatusBinding(i_rmpz9_2 dataBindingComponent, View view, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(0, view, dataBindingComponent);
        this.statusIcon = imageView;
        this.rootLayout = relativeLayout;
        this.lineLabel = textView;
    }
}
