/*
 * Shows Glide-loaded Drawables, including animated ones, in the ImageView referenced by a
 * DownloadTaskHolder. The final resource first goes through showPlaceholder. It is then started if
 * Animatable and kept in the inherited animatable field. Finally it is set on container.mTarget.
 * Each display path stops early when the Context is null or is an Activity that is finishing or
 * destroyed. The ImageView passed to the constructor goes to the base class, while updates here go
 * to the holder's mTarget.
 */
package app.image.target;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.event.PlayerHelper;
import app.media.DownloadTaskHolder;
import app.target.DrawableTargetBase;

public final class DrawableImageTarget extends DrawableTargetBase {

    public final PlayerHelper callback;

    public final Context context;

    public final DownloadTaskHolder container;

    public DrawableImageTarget(PlayerHelper callback, ImageView view, Context context, DownloadTaskHolder container) {
        super(view);
        this.callback = callback;
        this.context = context;
        this.container = container;
    }

    @Override
    public final void showDrawable(Drawable resource) {
        // The base implementation runs before the lifecycle checks, so it is reached even when
        // they return early.
        super.showDrawable(resource);
        Context context = this.context;
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        DownloadTaskHolder container = this.container;
        ImageView imageView = (ImageView) container.mTarget;
        if (imageView != null) {
            imageView.setImageDrawable(resource);
        }
    }

    @Override
    public final void showResource(Object resource) {
        Drawable drawable = (Drawable) resource;
        // Going through showPlaceholder applies the same lifecycle checks and puts the drawable on
        // the view before any animation starts.
        showPlaceholder(drawable);
        // Animation state is updated whatever the lifecycle checks below decide. A non-animated
        // drawable clears the field so that a previous animation is no longer referenced.
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
            animatable.start();
        } else {
            animatable = null;
        }
        Context context = this.context;
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // A GifDrawable is passed to the view as its concrete type, and other drawables are passed
        // unchanged.
        if (drawable instanceof GifDrawable) {
            GifDrawable resourceDrawable = (GifDrawable) drawable;
            ImageView imageView = (ImageView) container.mTarget;
            if (imageView != null) {
                imageView.setImageDrawable(resourceDrawable);
            }
        } else {
            ImageView imageView = (ImageView) container.mTarget;
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public final void showPlaceholder(Object placeholder) {
        Drawable drawable = (Drawable) placeholder;
        Context context = this.context;
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        ImageView imageView = (ImageView) container.mTarget;
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
