package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

public abstract class BaseSortBinding extends i_rzpm9_2 {
    public static final int stateIndex;
    public final TextView sortView;
    public final TextView textView;

    static {
        stateIndex = 0;
    }

    /**
     * The first TextView becomes sortView and the second becomes textView. Swapping them still
     * compiles.
     */
    public BaseSortBinding(i_rmpz9_2 dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(0, view, dataBindingComponent);
        this.sortView = textView;
        this.textView = textView2;
    }
}
