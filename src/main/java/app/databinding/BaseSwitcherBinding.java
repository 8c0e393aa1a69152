/*
 * Holds two included child bindings as final fields: a BaseSearchBinding as first and a
 * HomeFragmentBaseBinding as second.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSwitcherBinding extends ViewDataBinding {
    public final BaseSearchBinding first;
    public final HomeFragmentBaseBinding second;

    public BaseSwitcherBinding(DataBindingComponent dataBindingComponent, View view, BaseSearchBinding baseSearchBinding, HomeFragmentBaseBinding homeFragmentBaseBinding) {
        // Asks ViewDataBinding for two local field slots, where the other base bindings here ask
        // for none.
        super(dataBindingComponent, view, 2);
        this.first = baseSearchBinding;
        this.second = homeFragmentBaseBinding;
    }
}
