/*
 * Wraps a movie list item whose views are supplied by the caller rather than looked up, and
 * forwards them unchanged to the parent. It keeps a dirty flag under its own lock: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it. No
 * variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import yingshidaquan.non_market.R;

import androidx.databinding.DataBindingComponent;

public final class MovieItemBinding extends MovieItemBaseBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.cover, 3);
        viewsWithIds.put(R.id.linearLayout, 4);
        viewsWithIds.put(R.id.tvYear, 5);
        viewsWithIds.put(R.id.area, 6);
        viewsWithIds.put(R.id.actor, 7);
        viewsWithIds.put(R.id.desc, 8);
    }

    /**
     * Defaults to 0, so hasPendingBindings stays false until invalidateAll is first called.
     */
    public long dirtyFlags;

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public MovieItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull TextView title,
            @NonNull TextView tvYear,
            @NonNull ImageView cover,
            @NonNull TextView area,
            @NonNull TextView actor,
            @NonNull TextView desc) {
        super(bindingComponent, root, title, tvYear, cover, area, actor, desc);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, and returning true reports the variable as
        // handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
