package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

public abstract class CardBaseBinding extends i_rzpm9_2 {

    public final ViewGroup container;

    /**
     * CardBinding passes its root, slot 0, as container.
     */
    public CardBaseBinding(i_rmpz9_2 _bindingComponent, View _root, ViewGroup container) {
        super(0, _root, _bindingComponent);
        this.container = container;
    }
}
