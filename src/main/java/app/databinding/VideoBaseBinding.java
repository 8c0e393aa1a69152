/*
 * Abstract binding whose constructor reorders its arguments into ViewDataBinding's component,
 * root, field-count order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoBaseBinding extends ViewDataBinding {

    public VideoBaseBinding(int _localFieldCount, View _root, Object _internalBindingComponent) {
        super(_internalBindingComponent, _root, _localFieldCount);
    }
}
