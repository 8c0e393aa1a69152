/*
 * Abstract binding for the card layout that keeps one container view and tells ViewDataBinding it
 * observes zero local fields.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final ViewGroup container;

    public CardBaseBinding(DataBindingComponent _bindingComponent, View _root, ViewGroup container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
