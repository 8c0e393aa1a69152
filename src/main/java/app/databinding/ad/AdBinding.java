/*
 * Data binding for an ad card layout with no bound variables: it maps the root views into a
 * CardBaseBinding, tags each root with itself, and tracks only a dirty flag. invalidateAll sets
 * the flag and requests a rebind, executeBindings just clears it, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.databinding.ad;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlato.ad.R;

import app.databinding.CardBaseBinding;

public final class AdBinding extends CardBaseBinding {

    /**
     * Maps nine view ids to slots 1 to 9 of the 10-slot array built in the constructor; only slot
     * 0 is read there, as the ConstraintLayout container.
     */
    public static final SparseIntArray idIndexMap;
    /**
     * Starts at -1 so bindings count as pending before invalidateAll sets it to 1; any non-zero
     * value means pending.
     */
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray idIndexMap1 = new SparseIntArray();
        idIndexMap = idIndexMap1;
        idIndexMap1.put(R.id.background, 1);
        idIndexMap1.put(R.id.iconLayout, 2);
        idIndexMap1.put(R.id.icon, 3);
        idIndexMap1.put(R.id.content, 4);
        idIndexMap1.put(R.id.headline, 5);
        idIndexMap1.put(R.id.ad_view, 6);
        idIndexMap1.put(R.id.title, 7);
        idIndexMap1.put(R.id.tvInstall, 8);
        idIndexMap1.put(R.id.body, 9);
    }

    public AdBinding(View[] root) {
        // The root array must be non-empty, as root[0] becomes the binding's root view.
        super(null, root[0], (ConstraintLayout) AdBinding.mapBindings(root, 10, idIndexMap)[0]);
        ((ConstraintLayout) container).setTag(null);
        View[] adaptorRoots = root;
        for (View view : adaptorRoots) {
            // Tags each root under the library's dataBinding id so the binding can be looked up
            // from any of its views.
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
        invalidateAll();
    }

    private static Object[] mapBindings(View[] root, int numBindings, SparseIntArray indexInIncludes) {
        return ViewDataBinding.mapBindings(null, root, numBindings, null, indexInIncludes);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
