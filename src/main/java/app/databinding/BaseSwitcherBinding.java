package app.databinding;

import android.view.View;

import androidx.databinding.i_rmpz9_2;
import androidx.databinding.i_rzpm9_2;

/**
 * Holds the two included bindings. It passes 2 to the superclass, where the other base bindings
 * here pass 0.
 */
public abstract class BaseSwitcherBinding extends i_rzpm9_2 {
    public final BaseSearchBinding first;
    public final HomeFragmentBaseBinding second;

    public BaseSwitcherBinding(i_rmpz9_2 dataBindingComponent, View view, BaseSearchBinding baseSearchBinding, HomeFragmentBaseBinding homeFragmentBaseBinding) {
        super(2, view, dataBindingComponent);
        this.first = baseSearchBinding;
        this.second = homeFragmentBaseBinding;
    }
}
