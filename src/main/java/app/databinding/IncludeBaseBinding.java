/*
 * Abstract binding with no views; the constructor passes the Object as the binding component and
 * the int as the local field count.
 */
package app.databinding;

import android.view.View;

public abstract class IncludeBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int includeId = 0;

    public IncludeBaseBinding(int _bindingComponent, View root, Object bindings) {
        super(bindings, root, _bindingComponent);
        /* no views to bind */
    }

}
