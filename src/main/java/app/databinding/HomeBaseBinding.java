/*
 * Holds typed, final references to the views of the home screen: a content frame, a bottom bar of
 * four tabs (home, rank, film, me) each built from a container, an icon and a label, and an ad
 * panel with image, title, description, download button and close control. It adds no binding
 * logic of its own. The concrete subclass finds the views and hands them to the constructor, so
 * callers reach each view through a field instead of looking it up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView adDesc;
    @NonNull
    public final AppCompatButton adDownload;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final TextView closeAd;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ImageView navFilmIcon;
    @NonNull
    public final ImageView navHomeIcon;
    @NonNull
    public final ImageView navMeIcon;
    @NonNull
    public final ImageView navRankIcon;
    @NonNull
    public final LinearLayout navFilm;
    @NonNull
    public final LinearLayout navHome;
    @NonNull
    public final LinearLayout navMe;
    @NonNull
    public final LinearLayout navRank;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout selfAdLayout;
    @NonNull
    public final TextView navFilmText;
    @NonNull
    public final TextView navHomeText;
    @NonNull
    public final TextView navMeText;
    @NonNull
    public final TextView navRankText;

    /**
     * The parameters are stored by position, and many share a type. A subclass that passes them in
     * a different order still compiles but puts the wrong view in a field, so the order here must
     * match the order in which the subclass casts its bindings array.
     */
    public HomeBaseBinding(DataBindingComponent _bindingComponent, View _root,
            TextView adDesc,
            AppCompatButton adDownload,
            TextView adTitle,
            TextView closeAd,
            FrameLayout frame,
            ImageView adImage,
            ImageView navFilmIcon,
            ImageView navHomeIcon,
            ImageView navMeIcon,
            ImageView navRankIcon,
            LinearLayout navFilm,
            LinearLayout navHome,
            LinearLayout navMe,
            LinearLayout navRank,
            ConstraintLayout rootLayout,
            ConstraintLayout selfAdLayout,
            TextView navFilmText,
            TextView navHomeText,
            TextView navMeText,
            TextView navRankText) {
        // The final 0 tells ViewDataBinding that this layout tracks no observable local fields,
        // which is why subclasses can answer every field change with false.
        super(_bindingComponent, _root, 0);


        this.adDesc = adDesc;
        this.adDownload = adDownload;
        this.adTitle = adTitle;
        this.closeAd = closeAd;
        this.frame = frame;
        this.adImage = adImage;
        this.navFilmIcon = navFilmIcon;
        this.navHomeIcon = navHomeIcon;
        this.navMeIcon = navMeIcon;
        this.navRankIcon = navRankIcon;
        this.navFilm = navFilm;
        this.navHome = navHome;
        this.navMe = navMe;
        this.navRank = navRank;
        this.rootLayout = rootLayout;
        this.selfAdLayout = selfAdLayout;
        this.navFilmText = navFilmText;
        this.navHomeText = navHomeText;
        this.navMeText = navMeText;
        this.navRankText = navRankText;
    }
}
