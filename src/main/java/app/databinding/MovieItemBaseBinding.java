/*
 * Holds the title, year, cover image, area, actor and description views of a movie list item, each
 * assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MovieItemBaseBinding extends ViewDataBinding {

    /**
     * Zero observable local fields, matching the 0 passed to the ViewDataBinding constructor
     * below.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvYear;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView area;
    @NonNull
    public final TextView actor;
    @NonNull
    public final TextView desc;

    /**
     * The arguments are stored by position, so callers must pass the views in exactly this order.
     */
    public MovieItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
        TextView title,
        TextView tvYear,
        ImageView cover,
        TextView area,
        TextView actor,
        TextView desc) {
        super(_bindingComponent, _root, 0);
    

        this.title = title;
        this.tvYear = tvYear;
        this.cover = cover;
        this.area = area;
        this.actor = actor;
        this.desc = desc;
    }
}
