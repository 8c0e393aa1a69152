/*
 * Concrete binding over VideoBaseBinding that adds only a dirtyFlags word, guarded by the instance
 * lock. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings returns true while
 * any bit is set, and executeBindings clears the word without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import yingshidaquan.non_market.R;

public final class TournamentBinding extends VideoBaseBinding {
    /**
     * Maps twelve layout view ids to slot indices 1 through 12.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.tournament_container, 1);
        viewIds.put(R.id.appbar, 2);
        viewIds.put(R.id.top_layout, 3);
        viewIds.put(R.id.tabSort, 4);
        viewIds.put(R.id.tabClassB, 5);
        viewIds.put(R.id.tabArea, 6);
        viewIds.put(R.id.tabYear, 7);
        viewIds.put(R.id.collapsing_layout, 8);
        viewIds.put(R.id.srl_home_other_child, 9);
        viewIds.put(R.id.recyclerView, 10);
        viewIds.put(R.id.empty, 11);
        viewIds.put(R.id.loading, 12);
    }

    @Override
	public final boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs inside the lock; the false result is returned after the lock is
            // released.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
	public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
	public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is written under the lock, and requestRebind is called only after the
                // lock is released.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public TournamentBinding(int _bindingComponent, View root, Object bindings) {
        super(_bindingComponent, root, bindings);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted; the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: no field change causes a rebind.
        return false;
    }
}
