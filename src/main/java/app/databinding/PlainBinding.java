/*
 * Abstract binding base that takes the local field count first and moves it to the last position
 * when it hands the arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PlainBinding extends androidx.databinding.ViewDataBinding {

    public static final int sNoneDirty;

    static {
        sNoneDirty = 0;
    }

    public PlainBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
