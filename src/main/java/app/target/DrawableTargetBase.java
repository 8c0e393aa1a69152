package app.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for a Drawable shown in an ImageView: placeholders and error drawables go through
 * showDrawable, the loaded drawable through showResource (which keeps an animated one in
 * animatable), and the resource itself through showPlaceholder.
 */
public abstract class DrawableTargetBase extends ImageViewTarget<Drawable> {
    public Animatable animatable;

    public DrawableTargetBase(ImageView view) {
        super(view);
    }

    public void showDrawable(Drawable resource) {
        super.setDrawable(resource);
    }

    public abstract void showResource(Object resource);

    public abstract void showPlaceholder(Object placeholder);

    @Override
    public void setDrawable(Drawable drawable) {
        showDrawable(drawable);
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        showPlaceholder(resource);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        showResource(resource);
    }
}
