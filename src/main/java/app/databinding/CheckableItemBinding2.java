package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

/**
 * Holds the four views of a checkable item; each field is final and set once in the constructor.
 */
public abstract class CheckableItemBinding2 extends i_rzpm9_2 {

    public static final int LOCAL_FIELD_COUNT;
    
    public final CheckBox checkBox;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    static {
        // Matches the 0 the constructor passes to super.
        LOCAL_FIELD_COUNT = 0;
    }

    public CheckableItemBinding2(i_rmpz9_2 _bindingComponent, View _root
        ,CheckBox checkBox,ImageView imageView,TextView titleText,TextView subtitleText
    ) {
        super(0, _root, _bindingComponent);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
