package app.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for a Bitmap that holds no view itself: a subclass shows the drawable of a
 * cleared or failed load (showDrawable), the loaded bitmap (showResource) and the placeholder of a
 * starting load (showLoading).
 */
public abstract class BitmapTargetBase extends CustomTarget<Bitmap> {

    public abstract void showDrawable(Drawable resource);

    public abstract void showResource(Object resource);

    public abstract void showLoading(Drawable placeholder);

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        showResource(resource);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        showLoading(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        showDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        showDrawable(placeholder);
    }
}
