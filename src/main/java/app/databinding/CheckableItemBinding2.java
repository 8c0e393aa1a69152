/*
 * Abstract binding that holds the checkbox, image and two text views of a checkable list item, all
 * handed in by the constructor's caller.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    
    public final CheckBox checkBox;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CheckableItemBinding2(DataBindingComponent _bindingComponent, View _root
        ,CheckBox checkBox,ImageView imageView,TextView titleText,TextView subtitleText
    ) {
        // The literal 0 tells ViewDataBinding that no observable fields are tracked, the same
        // value LOCAL_FIELD_COUNT holds.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
