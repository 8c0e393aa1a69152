/*
 * Keeps the fifteen views of a movie detail screen as final public fields, from the title and back
 * button through score, rating and credits. The constructor copies each argument into the field of
 * the same name. It tells ViewDataBinding that there are 0 observed local fields, so no
 * field-change callbacks reach subclasses. Nothing here writes to the content of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class MovieDetailBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;

    public final TextView areaView;

    public final ImageView backButton;

    public final TextView pubDateView;

    public final TextView classView;

    public final TextView latestView;

    public final TextView scoreView;

    public final TextView rateCountView;

    public final RatingBar ratingBar;

    public final ConstraintLayout scoreLayout;

    public final TextView directorView;

    public final RelativeLayout searchLayout;

    public final ConstraintLayout topLayout;

    public final TextView actorView;

    public final TextView descView;

    /**
     * Arguments are stored in the order given, and many of them are TextViews. Swapping two
     * same-typed parameters at a call site would compile and silently swap the fields.
     */
    public MovieDetailBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, TextView areaView, ImageView backButton, TextView pubDateView, TextView classView, TextView latestView, TextView scoreView, TextView rateCountView, RatingBar ratingBar, ConstraintLayout scoreLayout, TextView directorView, RelativeLayout searchLayout, ConstraintLayout topLayout, TextView actorView, TextView descView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.areaView = areaView;
        this.backButton = backButton;
        this.pubDateView = pubDateView;
        this.classView = classView;
        this.latestView = latestView;
        this.scoreView = scoreView;
        this.rateCountView = rateCountView;
        this.ratingBar = ratingBar;
        this.scoreLayout = scoreLayout;
        this.directorView = directorView;
        this.searchLayout = searchLayout;
        this.topLayout = topLayout;
        this.actorView = actorView;
        this.descView = descView;
    }

}
