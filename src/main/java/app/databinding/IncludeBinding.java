/*
 * Binds a layout that has nothing to update, so every hook does nothing: no bindings are ever
 * reported pending, any variable is accepted, and field changes are ignored.
 */
package app.databinding;

import android.view.View;

/**
 * Binding of R.layout.noo00, the blank row of VideoListAdapter (view type 1): no views, nothing to bind.
 */
public final class IncludeBinding extends IncludeBaseBinding {

    public IncludeBinding(int _bindingComponent, View root, Object bindings) {
        super(_bindingComponent, root, bindings);
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
