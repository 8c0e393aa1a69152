package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

/**
 * A one-view binding holding only the title text.
 */
public abstract class TitleBaseBinding extends i_rzpm9_2 {

    public static final int LOCAL_FIELD_COUNT;
    
    public final AppCompatTextView titleText;

    static {
        // Equals the 0 the constructor passes to super.
        LOCAL_FIELD_COUNT = 0;
    }

    public TitleBaseBinding(i_rmpz9_2 _bindingComponent, View _root
        ,AppCompatTextView titleText
    ) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
    }
}
