/*
 * Abstract binding for a screen with a frame view and a bottom bar of four navigation entries,
 * each made of a container, an icon and a label; every view is a public final field set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainNavBaseBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final ImageView ivNavFilm;
    public final ImageView ivNavHome;
    public final ImageView ivNavMe;
    public final ImageView ivNavRank;
    public final LinearLayout navFilm;
    public final LinearLayout navHome;
    public final LinearLayout navMe;
    public final LinearLayout navRank;
    public final ConstraintLayout root;
    public final TextView tvNavFilm;
    public final TextView tvNavHome;
    public final TextView tvNavMe;
    public final TextView tvNavRank;

    /**
     * The fourteen views arrive by parameter position, so a caller that swaps two arguments of the
     * same type, such as ivNavFilm and ivNavHome, still compiles but wires the wrong view.
     */
    public MainNavBaseBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame, ImageView ivNavFilm, ImageView ivNavHome, ImageView ivNavMe, ImageView ivNavRank, LinearLayout navFilm, LinearLayout navHome, LinearLayout navMe, LinearLayout navRank, ConstraintLayout root, TextView tvNavFilm, TextView tvNavHome, TextView tvNavMe, TextView tvNavRank) {
        // Zero local fields: this binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.ivNavFilm = ivNavFilm;
        this.ivNavHome = ivNavHome;
        this.ivNavMe = ivNavMe;
        this.ivNavRank = ivNavRank;
        this.navFilm = navFilm;
        this.navHome = navHome;
        this.navMe = navMe;
        this.navRank = navRank;
        this.root = root;
        this.tvNavFilm = tvNavFilm;
        this.tvNavHome = tvNavHome;
        this.tvNavMe = tvNavMe;
        this.tvNavRank = tvNavRank;
    }
}
